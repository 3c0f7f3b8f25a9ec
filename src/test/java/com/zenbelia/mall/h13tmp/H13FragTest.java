package com.zenbelia.mall.h13tmp;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.boutique.BoutiqueFragment;
import com.zenbelia.mall.feature.goodsmanage.GoodsManageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class H13FragTest extends StandInTest {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle b) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(b);
        }
    }

    private void host(Fragment f) throws Exception {
        loginAsSeedOwner();
        final Host a = Robolectric.buildActivity(Host.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        for (int i = 0; i < 50; i++) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        System.out.println("FRAG " + f.getClass().getSimpleName() + ": " + visibleTexts(a));
    }

    @Test
    public void goodsManage() throws Exception {
        host(GoodsManageFragment.newInstance("", 1));
    }

    @Test
    public void boutique() throws Exception {
        host(new BoutiqueFragment());
    }
}
