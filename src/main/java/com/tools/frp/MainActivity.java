/*
 * Builds a scrolling column with two identical panels, frpc first and frps second, so a panel's
 * index equals its type. Two view models drive each panel. One shows the program's version, the
 * config text and the running state, and starts or stops the program. The other loads and saves
 * the config edited in a dialog; saving shows a toast and makes the first reload the panel's
 * config text.
 */
package com.tools.frp;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tools.frp.annotation.FrpType;
import com.tools.frp.databinding.FrpConfigItemLayoutBinding;
import com.tools.frp.databinding.FrpContentLayoutBinding;
import com.tools.frp.service.FrpService;
import com.tools.frp.viewmodel.FrpClientServerViewModel;
import com.tools.frp.viewmodel.FrpEditConfigViewModel;

/**
 * One panel for frpc and one for frps: version, config, start and stop, and config editing.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutCompat panels = new LinearLayoutCompat(this);
        panels.setOrientation(LinearLayoutCompat.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(panels);
        setContentView(scrollView);
        addPanel(panels, 0);
        addPanel(panels, 1);
    }

    private void addPanel(LinearLayoutCompat parent, @FrpType int type) {
        FrpContentLayoutBinding panel = FrpContentLayoutBinding.inflate(getLayoutInflater(), parent, true);
        ViewModelProvider provider = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        // The type in the key gives each panel its own instance; with the default key both panels
        // would share one view model of each class.
        FrpClientServerViewModel frpViewModel = provider.get("frp" + type, FrpClientServerViewModel.class);
        FrpEditConfigViewModel editViewModel = provider.get("edit" + type, FrpEditConfigViewModel.class);

        // Set before the view model observes the lifecycle, since adding an observer can deliver
        // lifecycle events to it at once.
        frpViewModel.setType(type);
        getLifecycle().addObserver(frpViewModel);
        frpViewModel.frpVersion.observe(this, panel.firstText::setText);
        frpViewModel.getConfigContent().observe(this, panel.secondText::setText);
        // Only STATE_STOPPED shows Start; any other state, such as STATE_RUNNING, shows Stop.
        frpViewModel.getWhatFrp().observe(this,
                what -> panel.actionButton.setText(
                        what == FrpService.STATE_STOPPED ? R.string.start : R.string.stop));
        panel.actionButton.setOnClickListener(v -> frpViewModel.startOrStopServer());
        frpViewModel.loadFrpVersion();

        editViewModel.getSaveStatus().observe(this, saved -> {
            Toast.makeText(this, saved ? R.string.config_saved : R.string.config_save_failed,
                    Toast.LENGTH_SHORT).show();
            // Reloading after the save lets the panel show the file as it now is, whether or not
            // the save succeeded.
            frpViewModel.loadConfigContent();
        });
        panel.fab.setOnClickListener(v -> {
            FrpConfigItemLayoutBinding item = FrpConfigItemLayoutBinding.inflate(getLayoutInflater());
            // Each dialog gets its own observer to fill its own field; removing it on dismiss
            // keeps later loads from writing into a closed dialog.
            Observer<String> fill = item.input::setText;
            editViewModel.getConfigContent().observe(this, fill);
            editViewModel.loadConfigContent(type);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.edit_config)
                    .setView(item.getRoot())
                    .setPositiveButton(R.string.save, (dialog, which) -> editViewModel.saveFrpConfig(
                            type, String.valueOf(item.input.getText()), false))
                    .setOnDismissListener(dialog -> editViewModel.getConfigContent().removeObserver(fill))
                    .show();
        });
    }
}
