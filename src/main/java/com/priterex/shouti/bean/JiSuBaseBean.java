/*
 * Declares no fields or methods.
 */
package com.priterex.shouti.bean;

public class JiSuBaseBean {
}
