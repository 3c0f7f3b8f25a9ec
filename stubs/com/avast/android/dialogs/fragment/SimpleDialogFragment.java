/*
 * Stand-in for com.avast.android.dialogs.fragment.SimpleDialogFragment (android-styled-dialogs 2.x,
 * not served by Maven): the plain dialog fragment the app subclasses; by itself it adds nothing to
 * the builder, so its subclasses give the content view in build(Builder).
 */
package com.avast.android.dialogs.fragment;

import com.avast.android.dialogs.core.BaseDialogFragment;

public class SimpleDialogFragment extends BaseDialogFragment {

    @Override
    protected Builder build(Builder builder) {
        return builder;
    }
}
