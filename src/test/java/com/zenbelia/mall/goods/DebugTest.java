package com.zenbelia.mall.goods;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class DebugTest extends StandInTest {
    @Test
    public void debug() throws Exception {
        loginAsSeedOwner();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "/img/video/1001.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        GoodsDetailActivity a = GoodsDetailTest.open(1001, 100101, 0);
        Object v = a.findViewById(R.id.videoView);
        Views.tap(a.findViewById(R.id.play_video));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 10; i++) waitUntil("y", () -> true);
        for (String f : new String[]{"currentState", "targetState", "openPending", "surfaceHolder", "uri", "mediaPlayer"}) {
            java.lang.reflect.Field fl = v.getClass().getDeclaredField(f); fl.setAccessible(true);
            System.out.println("DBG " + f + "=" + fl.get(v));
        }
    }
}
