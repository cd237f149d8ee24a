/*
 * Shows the server's update notice as a full-screen dialog fragment. newInstance stores the
 * ForceUpdate in a field, and onCreate sets a title-less style. onCreateDialog builds a dialog
 * that sends the back key to the host activity. onCreateView fills the message, the update link
 * button and the skip button from that ForceUpdate, picking the language through MainViewModel.
 * The update data lives only in the field, so onCreateView needs an instance made by newInstance.
 */
package ir.pelvelor.platform.util;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import ir.pelvelor.platform.Model.Force.ForceUpdate;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;

/**
 * The update prompt: the server's message in the chosen language, a button that opens the update
 * link, and a skip button only when the server allows skipping.
 */
public class FullscreenDialog extends DialogFragment {
    private ForceUpdate forceUpdate;

    /**
     * Nothing goes into the arguments bundle, so an instance made with the plain constructor has
     * no ForceUpdate when onCreateView reads it.
     */
    public static FullscreenDialog newInstance(ForceUpdate forceUpdate) {
        FullscreenDialog dialog = new FullscreenDialog();
        dialog.forceUpdate = forceUpdate;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme chosen here reaches the Dialog through getTheme() in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    /**
     * The prompt is not cancelable, so back is handed to MainActivity, whose back rules leave the
     * app.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                // The press goes to the activity's back handling rather than closing the dialog,
                // so back alone cannot skip a forced prompt.
                requireActivity().onBackPressed();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fullscreen, container, false);
        MainViewModel mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        TextView txt_message = view.findViewById(R.id.txt_message);
        Button btn_update = view.findViewById(R.id.btn_update);
        Button btn_skip = view.findViewById(R.id.btn_skip);

        // Any language other than fa gets the English message. equals is called on the stored
        // language, so it must not be null.
        txt_message.setText(mainViewModel.GetLanguage_Slcted().equals("fa") ? forceUpdate.getMsgFa() : forceUpdate.getMsgEn());
        btn_update.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdate.getLink()))));
        // Only an explicit true shows skip; a null from the server hides it just like false. Skip
        // only dismisses and applies nothing.
        btn_skip.setVisibility(Boolean.TRUE.equals(forceUpdate.getSkipEnable()) ? View.VISIBLE : View.GONE);
        btn_skip.setOnClickListener(v -> dismiss());
        return view;
    }
}
