package com.zenbelia.mall.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.message.AllMessageActivtiy;
import com.zenbelia.mall.feature.message.ClassMessageActivtiy;
import com.zenbelia.mall.feature.offshelve.OffShelve7DaysActivity;
import com.zenbelia.mall.stub.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The message box (dashboard icon and popup), the messages of one class, and their read state. */
public class MessagesTest extends StandInTest {

    @Test
    public void job83_dashboardIconOpensTheBoxWithAnUnreadBadgePerClass() throws Exception {
        AllMessageActivtiy box = Screens.messageBox();
        assertEquals("消息盒子", StandInTest.text(box, R.id.tv_title));
        // Each class row's badge shows the seeded count of one unread message.
        assertEquals("1", Screens.badge(box, "通知"));
        assertEquals("1", Screens.badge(box, "消息"));
        assertEquals("1", Screens.badge(box, "下架提醒"));
        assertTrue(visibleTexts(box).contains("您的店铺有一笔新订单：20240101"));
    }

    @Test
    public void job84_aClassListsItsMessagesAndReadingThemClearsItsBadge() throws Exception {
        AllMessageActivtiy box = Screens.messageBox();
        Screens.tap(Screens.row(box, "通知").findViewById(R.id.rl));
        Intent next = nextStarted(box);
        // The box passes the class type to the list; notices are type 1.
        assertEquals(1, next.getIntExtra("MESSAGE_TYPE", 0));
        ClassMessageActivtiy notices = Screens.open(next);
        RecyclerView list = notices.findViewById(R.id.recycleView);
        waitUntil("the notices", () -> visibleTexts(notices).contains("平台公告：五一假期发货时间调整通知"));
        assertEquals("商城公告", StandInTest.text(notices, R.id.tv_title));
        assertEquals(3, list.getAdapter().getItemCount()); // two notices and the footer
        // Opening the notice list is expected to mark message 7001 read on the server.
        assertTrue(Screens.message(7001).get("read").getAsBoolean());

        notices.finish();
        // The box is taken back through pause, stop, restart, start and resume, as when the notice
        // list closes over it.
        Screens.resume(box);
        // The badge is polled away, as the box must reload after resuming.
        waitUntil("the notice badge to go", () -> Screens.badge(box, "通知") == null);
        // Only the notices class was read, so the message badge keeps its count.
        assertEquals("1", Screens.badge(box, "消息"));
    }

    /** A class other than notices and messages opens its own messages, and leaves the notices unread. */
    @Test
    public void aFurtherClassListsItsOwnMessages() throws Exception {
        // The class and the message share type 4, which links them; both are added under the lock
        // so no request sees half the change.
        synchronized (ApiServer.current()) {
            JsonObject newGoods = new JsonObject();
            newGoods.addProperty("type", 4);
            newGoods.addProperty("dataType", 55);
            newGoods.addProperty("name", "上新");
            newGoods.addProperty("iconImgUrl", "");
            ApiServer.state().getAsJsonArray("messageClasses").add(newGoods);
            JsonObject message = new JsonObject();
            message.addProperty("id", 7006);
            message.addProperty("type", 4);
            message.addProperty("title", "新品上架");
            message.addProperty("content", "夏季防晒系列已上架");
            message.addProperty("t", System.currentTimeMillis());
            message.addProperty("read", false);
            ApiServer.state().getAsJsonArray("messages").add(message);
        }
        AllMessageActivtiy box = Screens.messageBox();
        // Waits because the added class row may bind after the notices row the box helper waits
        // for.
        waitUntil("the new class", () -> Screens.row(box, "上新") != null);
        Screens.tap(Screens.row(box, "上新").findViewById(R.id.rl));
        ClassMessageActivtiy newGoods = Screens.open(nextStarted(box));
        // A list row joins title and content with a full-width colon.
        waitUntil("its message", () -> visibleTexts(newGoods).contains("新品上架：夏季防晒系列已上架"));
        // The expected screen title is the message title, not the class name 上新.
        assertEquals("新品上架", StandInTest.text(newGoods, R.id.tv_title));
        // Only type 4 was opened, so notice 7001 stays unread.
        assertFalse(Screens.message(7001).get("read").getAsBoolean());
    }

    @Test
    public void job85_offShelfReminderOpensTheSevenDayScreenWithItsFixedRows() throws Exception {
        AllMessageActivtiy box = Screens.messageBox();
        Screens.tap(Screens.row(box, "下架提醒").findViewById(R.id.rl));
        OffShelve7DaysActivity offShelf = Screens.open(nextStarted(box));
        RecyclerView list = offShelf.findViewById(R.id.listView);
        waitUntil("the rows", () -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount()); // the screen's own sample rows; it asks the server nothing
        assertTrue(visibleTexts(offShelf).contains("德国碧然德Brita滤水壶"));
        assertFalse(offShelf.isFinishing());
    }

    @Test
    public void popupGoAndSeeOpensTheBoxWhichMarksThatMessageRead() throws Exception {
        HomeActivity home = Screens.home();
        Screens.tap(Screens.popup().findViewById(R.id.tv_right)); // 快去看看
        Intent next = nextStarted(home);
        // The popup's intent carries the message it was shown for.
        assertEquals(7001, next.getIntExtra("MESSAGE_ID", 0));
        // Tapping the popup alone leaves the message unread; the box marks it read when it opens.
        assertFalse(Screens.message(7001).get("read").getAsBoolean());
        AllMessageActivtiy box = Screens.open(next);
        waitUntil("the box rows", () -> Screens.row(box, "通知") != null);
        assertTrue(Screens.message(7001).get("read").getAsBoolean());
        // Null means the notices badge is hidden.
        assertEquals(null, Screens.badge(box, "通知"));
        // The popup is dismissed once the box has been opened from it.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
