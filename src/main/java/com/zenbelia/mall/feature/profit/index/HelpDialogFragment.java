/*
 * Shows a help dialog whose whole body is the inflated dialog_profit_index_help layout, and the
 * button inside that layout closes it. showHelpDialog creates a fresh instance each time and shows
 * it under a fixed tag, and the dialog library then calls build to fill in the builder.
 */
package com.zenbelia.mall.feature.profit.index;

import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.zenbelia.mall.R;

public class HelpDialogFragment extends SimpleDialogFragment {

    public static void showHelpDialog(FragmentManager fragmentManager) {
        HelpDialogFragment dialogFragment = new HelpDialogFragment();
        dialogFragment.show(fragmentManager, "HelpDialogFragment");
    }

    @Override
    public BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_profit_index_help, null);

        TextView btnDialogProfitIndexHelp = (TextView) dialogView.findViewById(R.id.btn_dialog_profit_index_help);
        btnDialogProfitIndexHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this fragment's dialog; nothing is passed back to the caller.
                dismiss();
            }
        });
        builder.setView(dialogView);

        return builder;
    }
}
