/*
 * An activity that shows the user's stored balance. onCreate inflates the layout, gets the
 * StorageAdapter, binds and styles the two text views, and then writes the formatted balance into
 * the value view.
 */
package com.ellara.ui.widget;

import android.os.Bundle;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.ui.CommonActivity;
import com.ellara.util.StorageAdapter;

public class BalanceScreen extends CommonActivity {
    /**
     * The Balance Screen
     */

    StorageAdapter mStorageAdapter;

    //UI
    TextView txtLblBalance,txtCurrentBalance;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance_screen);
        mStorageAdapter=StorageAdapter.get(getApplicationContext());
        // setUI must run before updateBalanceOnScreen, because it assigns txtCurrentBalance, which
        // the update writes to.
        setUI();
        updateBalanceOnScreen();

    }

    public void setUI(){
        txtLblBalance = (TextView)findViewById(R.id.txtBalanceScreen_lblCurrentBalance);
        txtCurrentBalance = (TextView)findViewById(R.id.txtBalanceScreen_currentBalance);
        txtLblBalance.setTypeface(getAppFont_LatoBlack());
        txtCurrentBalance.setTypeface(getAppFont_LatoRegular());
    }

    private void updateBalanceOnScreen(){
        // Shows the string that StorageAdapter has already formatted; no formatting happens here.
        txtCurrentBalance.setText(mStorageAdapter.getUserBalanceFormatted());
    }
}
