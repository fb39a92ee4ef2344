package com.ellara.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.ellara.R;
import com.ellara.ui.SettingActivity;

/**
 * This class provides helper methods to perform tasks when app is first launched.
 */
public class StartupTasks {

    private String TAG = StartupTasks.class.getSimpleName();
    public Context mContext;
    private StorageAdapter mStorageAdapter;

    /**
     * Private; instances come only from get().
     */
    private StartupTasks(Context context) {
        mContext = context;
        mStorageAdapter = StorageAdapter.get(mContext);
    }

    /**
     * Each call builds a new instance; nothing is cached.
     */
    public static StartupTasks get(Context context) {
        if (context == null) {
            throw new NullPointerException("Context reference is null.");
        }
        return new StartupTasks(context);
    }

    /**
     * Copies the SIP certificates first, then stores the default settings and device info. Returns
     * this so further tasks can be chained.
     */
    public StartupTasks performFirstTimeStartupTasks() {
        saveSipCerts();
        mStorageAdapter.saveUseBluetoothHeadset(true)
                .setHasUpgradedToNewSipVersion()
                .storeCurrentDeviceInfo();
        return this;
    }

    public void saveSipCerts() {
        InternalStorage.loadCerts(mContext);
    }

    /**
     * Performs the same refresh as refreshConfig().
     */
    public StartupTasks performHomeScreenStartupTasks() {
        AppConfigManager.get(mContext).refresh();
        return this;
    }

    /**
     * To fetch latest configurations
     *
     * @return this {@link StartupTasks}
     */
    public StartupTasks refreshConfig() {
        AppConfigManager.get(mContext).refresh();
        return this;
    }

    public void pushTags() {
    }

    /**
     * Shows the dialog at most once. The flag is saved before show(), so it is never shown again
     * even if dismissed without a choice.
     */
    public void showLocalAccessNumbersFeatureMessage() {
        if (!mStorageAdapter.localAccessNumberFeatureDialogDisplayed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.local_access_number)
                    .setMessage(R.string.local_access_number_feature_message);
            // A null listener here only creates the button. The real click handler is set in
            // onShow, because getButton returns null until the dialog is shown.
            builder.setPositiveButton(R.string.setting, null);
            builder.setNegativeButton(R.string.cancel, null);

            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialogInterface) {
                    Button btn = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, SettingActivity.class);
                            mContext.startActivity(intent);
                            // The handler set in onShow replaces the dialog's automatic dismiss,
                            // so it has to dismiss explicitly.
                            dialogInterface.dismiss();
                        }
                    });
                }
            });

            StorageAdapter.get(mContext).saveDisplayedAccessNumberFeatureDialog(true);
            dialog.show();
        }
    }
}
