/*
 * Shows the two language rows with the current one highlighted, plus an entry to AboutFragment,
 * and makes MainActivity's navigation bar and frame visible. Choosing a different language saves
 * it through MainViewModel and restarts the app from Splash_Activity in a fresh task. Choosing the
 * current language does nothing. The host activity must be MainActivity, since the code casts to
 * it to reach the navigation and to open AboutFragment.
 */
package ir.pelvelor.platform.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import ir.pelvelor.platform.Activity.Splash_Activity;
import ir.pelvelor.platform.MainActivity;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;

/**
 * The settings tab: the language choice and the entry to AboutFragment.
 */
public class SettingFragment extends Fragment {

    private MainViewModel mainViewModel;

    /**
     * Both parameters are ignored; every call returns a new, empty fragment.
     */
    public static SettingFragment newInstance(String param1, String param2) {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        ((MainActivity) getActivity()).getNav().setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.VISIBLE);

        RelativeLayout rlEn = view.findViewById(R.id.rlEn);
        RelativeLayout rlFa = view.findViewById(R.id.rlFa);
        String lang = mainViewModel.GetLanguage_Slcted();
        // Only the row of the current language is activated; a stored value other than "en-US" or
        // "fa" leaves neither row highlighted.
        rlEn.setActivated(lang.equals("en-US"));
        rlFa.setActivated(lang.equals("fa"));
        rlEn.setOnClickListener(v -> changeLanguage("en-US"));
        rlFa.setOnClickListener(v -> changeLanguage("fa"));
        view.findViewById(R.id.rl_about).setOnClickListener(v ->
                ((MainActivity) getActivity()).openFragment(AboutFragment.newInstance("", "")));
    }

    /**
     * Saves the language, then starts the app again from Splash_Activity, which applies it before
     * the screens are built.
     */
    private void changeLanguage(String lang) {
        // Tapping the language already in use returns early, so the app is not restarted for
        // nothing.
        if (lang.equals(mainViewModel.GetLanguage_Slcted())) {
            return;
        }
        // The new locale is saved before the restart, so Splash_Activity finds it when it starts.
        mainViewModel.setLocale(lang, getActivity());
        // NEW_TASK together with CLEAR_TASK removes every existing activity, so no screen built
        // with the old language stays on the back stack.
        startActivity(new Intent(getActivity(), Splash_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
