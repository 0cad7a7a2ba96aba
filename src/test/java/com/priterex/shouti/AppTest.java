/*
 * Robolectric tests for the app as a whole: the launcher screen and its mine tab, whether every
 * layout inflates to its generated binding class, and the Room user store. The database test runs
 * all its queries on a background executor.
 */
package com.priterex.shouti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.shouti.db.AppDatabase;
import com.priterex.shouti.db.UserDao;
import com.priterex.shouti.db.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The start: prints what the launcher shows (README's start command). */
    @Test
    public void launcherShowsHomeThenMinePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View content = activity.findViewById(android.R.id.content);
        assertEquals("作业一拍    答案秒出", ((TextView) activity.findViewById(R.id.tipText2)).getText().toString());
        print(content);
        ((RadioGroup) activity.findViewById(R.id.tabs)).check(R.id.tab_mine);
        // Checking the mine tab replaces the container's first child with a RecyclerView page.
        assertEquals(android.support.v7.widget.RecyclerView.class, ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0).getClass());
    }

    /**
     * Walks the tree depth first and prints each visible TextView's text in brackets, in child
     * order.
     */
    static void print(View view) {
        if (view instanceof TextView && view.isShown()) System.out.println("[" + ((TextView) view).getText() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void everyLayoutInflatesToItsBindingAndABadTagThrows() throws Exception {
        String[] layouts = {"activity_record_error", "activity_shouti_result", "activity_take_photo", "activity_zhouwen_result",
                "layout_feedback", "layout_item_record", "layout_item_zhouwen_cjxg", "layout_subject_select",
                "zy_activity_photo_crop", "zy_fragment_shouti", "my_header_view", "my_menu_view"};
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (String layout : layouts) {
            int id = R.layout.class.getField(layout).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            // The class name must equal the layout name without underscores plus BindingImpl,
            // ignoring case: zy_fragment_shouti matches ZyFragmentShoutiBindingImpl.
            assertTrue(layout, binding.getClass().getSimpleName().equalsIgnoreCase(layout.replace("_", "") + "BindingImpl"));
        }
        View view = new View(RuntimeEnvironment.getApplication());
        // The tag names the layout with a suffix that does not match, and the mapper rejects it
        // with IllegalArgumentException.
        view.setTag("layout/zy_fragment_shouti_1");
        assertThrows(IllegalArgumentException.class, () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.zy_fragment_shouti));
    }

    @Test
    public void userStoreAddsListsFindsUpdatesAndDeletes() throws Exception {
        UserDao dao = AppDatabase.getInstance().userDao();
        // Room throws on main-thread queries unless allowMainThreadQueries is set, and AppDatabase
        // does not set it; get() rethrows a failed assertion inside the task wrapped in an
        // ExecutionException, so the test still fails.
        List<UserEntity> users = Executors.newSingleThreadExecutor().submit(() -> {
            for (String phone : new String[]{"13800000001", "13800000002"}) {
                UserEntity user = new UserEntity();
                user.phoneNum = phone;
                dao.add(user);
            }
            // phoneNum = NULL is never true in SQL, so a null phone matches nothing.
            assertEquals(0, dao.getUserByPhone(null).size());
            UserEntity second = dao.getUserByPhone("13800000002").get(0);
            second.selectSubject = "数学";
            dao.update(second);
            dao.delete(dao.getUserByPhone("13800000001").get(0));
            return dao.getUsers();
        }).get();
        assertEquals(1, users.size());
        // The fresh table gives the two inserts ids 1 and 2; deleting the first phone's row leaves
        // id 2 with the updated subject.
        assertEquals(2, users.get(0)._id);
        assertEquals("数学", users.get(0).selectSubject);
    }
}
