/*
 * Shows a title given at creation: newInstance stores it in the arguments bundle, and initData
 * reads it back into tv_title, which LoginFragment_ViewBinding assigns.
 */
package com.zenbelia.mall.feature.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.core.base.BaseFragment;

public class LoginFragment extends BaseFragment{

    public static final String CLASS_NAME = LoginFragment.class.getName();
    private String title;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Because the title travels through setArguments rather than a field, getArguments still
     * returns it when Android recreates the fragment.
     */
    public static LoginFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("fragmentTitle", title);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // The default "" applies when the key is absent. If no arguments were set at all,
            // title stays null, and String.valueOf below shows the text null.
            title = getArguments().getString("fragmentTitle", "");
        }
        tv_title.setText(String.valueOf(title));
    }
}
