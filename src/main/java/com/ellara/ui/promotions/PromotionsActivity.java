/*
 * Shows promotions fetched from the server, lets the user narrow the list by country and by time
 * type, and lets them turn promotion alerts on or off for the chosen country. loadPromotions
 * requests the data, and handlePromoResponse stores the payload, builds the PromotionAdapter and
 * applies a default filter. Both filter dialogs write the shared selection fields
 * (selectedCountry, selectedPromotion and their positions) and then ask the adapter to refilter.
 * The alert switch runs through checkChangeListener, a confirmation dialog and activateAlert; code
 * that sets the switch itself does so while no listener is attached, so that flow starts only from
 * the user.
 */
package com.ellara.ui.promotions;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.databinding.ActivityPromotionsBinding;
import com.ellara.models.ConnectionDetector;
import com.ellara.ui.promotions.model.ActivatePromotionResponse;
import com.ellara.ui.promotions.model.CountryModel;
import com.ellara.ui.promotions.model.PromoItem;
import com.ellara.ui.promotions.model.PromotionPayload;
import com.ellara.ui.promotions.model.PromotionResponse;
import com.ellara.util.Logger;
import com.ellara.util.UiUtils;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionsActivity extends EllaraPromoBaseActivity implements View.OnClickListener,
        PromotionAdapter.PromotionTypeCallback {

    private ActivityPromotionsBinding binding;
    private PromotionAdapter promotionAdapter;
    /**
     * Localized labels shown in the time filter; promotionTypesEn is read with the same index and
     * supplies the key passed to the adapter.
     */
    private String[] promotionTypes;
    private String[] promotionTypesEn;
    /**
     * -1 means no country is chosen; it is also handed to the country dialog as the checked item,
     * so nothing is preselected.
     */
    private int selectedCountryPosition = -1;
    /**
     * Starts at 2, so the time label shows that entry until a successful response switches the
     * selection to 1.
     */
    private int selectedPromotionPosition = 2;
    /**
     * Null means no country filter is applied, and the alert switch is hidden.
     */
    private CountryModel selectedCountry = null;
    private String selectedPromotion = null;
    /**
     * Stays null until a load succeeds; the country dialog does nothing until then.
     */
    private PromotionPayload payload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_promotions);

        // Content stays invisible until handlePromoResponse fades it in over 300 ms; error paths
        // leave it transparent and show errorWrapper instead.
        binding.content.setAlpha(0);
        setToolbarTitle(R.string.promotions);
        promotionTypes = getResources().getStringArray(R.array.promotions_time_filter);
        promotionTypesEn = getResources().getStringArray(R.array.promotions_time_filter_en);
        binding.timeFilter.setText(promotionTypes[selectedPromotionPosition]);
        loadPromotions();

        // Both filter views route to onClick, which picks the dialog by view id.
        binding.countryFilter.setOnClickListener(this);
        binding.timeFilter.setOnClickListener(this);
        binding.promoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * When offline it shows the alert and the inline error without sending a request. The
     * processing dialog shown before enqueue is dismissed on every callback path, including both
     * branches of handlePromoResponse.
     */
    private void loadPromotions() {
        if (new ConnectionDetector(this).isConnectedToInternet()) {
            ApiEndpoints endpoints = RestAdapter.get(this)
                    .createRetrofitWithCommonHeaders()
                    .create(ApiEndpoints.class);
            showProcessingDialog();
            endpoints.getPromotions().enqueue(new Callback<PromotionResponse>() {
                @Override
                public void onResponse(Call<PromotionResponse> call, Response<PromotionResponse> response) {
                    // A successful HTTP status with an empty body is handled the same way as an
                    // error status.
                    if (response.isSuccessful() &&
                            response.body() != null) {
                        handlePromoResponse(response.body());
                    } else {
                        showFailedResponseDialog(null);
                        dismissProcessingDialog();
                    }
                }

                @Override
                public void onFailure(Call<PromotionResponse> call, Throwable t) {
                    // Retrofit calls onFailure when no usable response arrives, such as on a
                    // network error; both a dialog and the inline error are shown.
                    dismissProcessingDialog();
                    UiUtils.showAlertMessageDialog(PromotionsActivity.this,
                            getString(R.string.error),
                            getString(R.string.connetion_alert));
                    binding.errorWrapper.setVisibility(View.VISIBLE);
                    binding.errorMessage.setText(getString(R.string.connetion_alert));
                }
            });
        } else {
            UiUtils.showAlertMessageDialog(this, null, getString(R.string.alert_internet));
            binding.errorWrapper.setVisibility(View.VISIBLE);
            binding.errorMessage.setText(getString(R.string.alert_internet));
        }
    }

    /**
     * A body without a payload carries a server message, which is shown both in a dialog and
     * inline. Otherwise the payload drives the list, the default country and the initial filter.
     */
    private void handlePromoResponse(PromotionResponse response) {
        if (response.getPayload() == null) {
            String messageToShow = response.getMessage(this);
            dismissProcessingDialog();
            UiUtils.showAlertMessageDialog(this, null, messageToShow);
            binding.errorWrapper.setVisibility(View.VISIBLE);
            binding.errorMessage.setText(messageToShow);
            return;
        }
        // Kept for the country dialog, which builds its list from payload.getCountry().
        payload = response.getPayload();
        List<PromoItem> promotions = payload.getChannel().getItems();
        promotionAdapter = new PromotionAdapter(this, promotions);
        binding.promoRecyclerView.setAdapter(promotionAdapter);
        // Lets the adapter report a type with no results through onEmptyPromotionType.
        promotionAdapter.setPromotionTypeCallback(this);

        selectedCountry = payload.getDefaultCountry();
        if (selectedCountry != null) {
            // This index becomes the checked item when the country dialog opens.
            selectedCountryPosition = selectedCountry.getIndex();
            // The country is applied by the type filter below; only the controls are set here.
            binding.countryFilter.setText(selectedCountry.getCountryName());
            // The switch shows the default country's alert state and is checked before the
            // listener is attached, so showing that state does not open the confirmation.
            binding.notifSwitch.setVisibility(View.VISIBLE);
            binding.notifSwitch.setChecked(selectedCountry.isActive());
            binding.notifSwitch.setOnCheckedChangeListener(checkChangeListener);
        }

        // Starts the default search at type position 1; filterPromoForDefaultCounty falls back
        // from there.
        filterPromoForDefaultCounty(1);

        dismissProcessingDialog();
        binding.content.animate().alpha(1).setDuration(300);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.country_filter:
                showCountryFilterDialog();
                break;

            case R.id.time_filter:
                showPromotionFilterDialog();
                break;
        }
    }

    private void showCountryFilterDialog() {
        if (payload == null)
            return;
        // Detached so that filterByCountry can set the switch to the chosen country's state
        // without opening the alert confirmation. Dismissing the dialog reattaches it.
        binding.notifSwitch.setOnCheckedChangeListener(null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.filter_by_country);
        // Names are listed in payload order, so the tapped index maps back to the same
        // CountryModel through getCountry().get(which).
        List<CountryModel> countries = payload.getCountry();
        String[] countriesF = new String[countries.size()];
        int i = 0;

        for (CountryModel countryModel : countries)
            countriesF[i++] = countryModel.getCountryName();

        builder.setSingleChoiceItems(countriesF, selectedCountryPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedCountryPosition = which;
                selectedCountry = payload.getCountry().get(which);
                filterByCountry();

                dialog.dismiss();
            }
        }).setPositiveButton(R.string.clear_filter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button acts as "clear filter" and removes the country selection.
                clearCountryFilter();
            }
        }).setNegativeButton(R.string.cancel, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismiss also fires after the clear button; clearCountryFilter has set
                // selectedCountry to null by then, so the listener stays off while the switch is
                // hidden.
                if (selectedCountry != null)
                    binding.notifSwitch.setOnCheckedChangeListener(checkChangeListener);
            }
        });
        builder.create().show();
    }

    /**
     * Shows all countries for the current type and resets the position to -1, so the next country
     * dialog opens with nothing checked.
     */
    private void clearCountryFilter() {
        selectedCountry = null;
        selectedCountryPosition = -1;
        binding.emptyMessage.setVisibility(View.GONE);
        filterPromotions(null, selectedPromotion);

        binding.notifSwitch.setVisibility(View.GONE);
        binding.notifSwitch.setOnCheckedChangeListener(null);
        binding.countryFilter.setText(R.string.select_country);
    }

    private void showPromotionFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.filter_by_time);
        builder.setSingleChoiceItems(promotionTypes, selectedPromotionPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                filterByTypePromotions(which);
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }

    /**
     * Keeps the current country and changes only the type. Before a load succeeds the adapter is
     * null, so only the stored selection and the label change.
     */
    private void filterByTypePromotions(int which) {
        selectedPromotionPosition = which;
        // The English entry is the filter key; the localized entry at the same index goes on the
        // label.
        selectedPromotion = promotionTypesEn[which];
        binding.emptyMessage.setVisibility(View.GONE);
        binding.timeFilter.setText(promotionTypes[which]);
        if (promotionAdapter != null)
            promotionAdapter.filterPromotion(selectedCountry, selectedPromotion);
    }

    /**
     * Tries the default country with the given type and falls back when the adapter reports no
     * result. Trace: position 1 empty gives onFilterComplete(1, false), which recurses with 0; if
     * 0 is also empty, onFilterComplete(0, false) clears the country filter and shows type 1
     * again. The recursion stops there because position 0 never recurses.
     */
    private void filterPromoForDefaultCounty(int position) {
        selectedPromotionPosition = position;
        selectedPromotion = promotionTypesEn[position];
        binding.timeFilter.setText(promotionTypes[position]);
        binding.emptyMessage.setVisibility(View.GONE);
        promotionAdapter.filterPromotionWithCallback(selectedCountry, selectedPromotion, position, new PromotionAdapter.FilterCompleteCallback() {
            @Override
            public void onFilterComplete(int position, boolean resultFound) {
                if (position == 1 && !resultFound)
                    filterPromoForDefaultCounty(0);
                else if (position == 0 && !resultFound) {
                    clearCountryFilter();
                    // Puts the stored type and label back to position 1; the refilter started by
                    // clearCountryFilter just above has already received the type held before
                    // these lines.
                    selectedPromotionPosition = 1;
                    selectedPromotion = promotionTypesEn[1];
                    binding.timeFilter.setText(promotionTypes[1]);
                }
            }
        });
    }

    /**
     * Called from the country dialog once selectedCountry is set. It applies the current type to
     * the new country and shows the switch with that country's state, attaching the listener only
     * after setChecked so that showing the state does not trigger a confirmation.
     */
    private void filterByCountry() {
        binding.countryFilter.setText(selectedCountry.getCountryName());
        filterPromotions(selectedCountry, selectedPromotion);

        binding.notifSwitch.setVisibility(View.VISIBLE);
        binding.emptyMessage.setVisibility(View.GONE);
        binding.notifSwitch.setChecked(selectedCountry.isActive());
        binding.notifSwitch.setOnCheckedChangeListener(checkChangeListener);
    }

    /**
     * Instead of calling the adapter directly, it posts the call to the current thread's looper
     * about 30 ms later. country and type are captured when the call is made, so changes to the
     * fields before the runnable runs do not affect it.
     */
    private void filterPromotions(CountryModel country, String type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                promotionAdapter.filterCountry(country, type);
            }
        }, 30);

    }

    @Override
    public void onEmptyPromotionType(String type) {
        // Each filter method hides this message again before it refilters.
        binding.emptyMessage.setVisibility(View.VISIBLE);
        // Locale.US keeps the formatting independent of the device locale.
        binding.emptyMessage.setText(String.format(Locale.US, "No %s promotions found.", type));
    }

    /**
     * The country is sent with its active flag already set to the requested state. On an error
     * status or a network failure, passing country.isActive() to revertAlertSelection undoes it:
     * turning alerts on sets active to true, and a failure calls revertAlertSelection(true), which
     * leaves the switch off and the model inactive.
     */
    private void activateAlert(final CountryModel country) {
        if (new ConnectionDetector(this).isConnectedToInternet()) {
            ApiEndpoints endpoints = RestAdapter.get(PromotionsActivity.this)
                    .createRetrofitWithCommonHeaders()
                    .create(ApiEndpoints.class);
            showProcessingDialog();

            endpoints.activatePromotionAlert(country).enqueue(new Callback<ActivatePromotionResponse>() {
                @Override
                public void onResponse(Call<ActivatePromotionResponse> call, Response<ActivatePromotionResponse> response) {
                    if (!response.isSuccessful()) {
                        dismissProcessingDialog();
                        revertAlertSelection(country.isActive());
                        showFailedResponseDialog(null);
                    } else {
                        dismissProcessingDialog();
                        // The wording follows the flag that was sent, so turning alerts on reports
                        // "activated".
                        String message = String.format(Locale.US, "Alerts %s against %s",
                                country.isActive() ? "activated" : "deactivated", country.getCountryName());
                        Logger.d(PromotionsActivity.this, "%s %s", "activate country is", selectedCountry.getCountryName());
                        UiUtils.showAlertMessageDialog(PromotionsActivity.this, null, message);
                    }
                }

                @Override
                public void onFailure(Call<ActivatePromotionResponse> call, Throwable t) {
                    dismissProcessingDialog();
                    revertAlertSelection(country.isActive());
                    UiUtils.showAlertMessageDialog(PromotionsActivity.this,
                            getString(R.string.error),
                            getString(R.string.connetion_alert));
                }
            });
        } else {
            UiUtils.showAlertMessageDialog(PromotionsActivity.this, null, getString(R.string.alert_internet));
        }
    }

    /**
     * While it is attached, each change to the switch asks for confirmation, with a message naming
     * selectedCountry. Confirming stores the new state on the country and sends it; cancelling
     * restores the previous state.
     */
    private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            UiUtils.showAlertDialog(PromotionsActivity.this,
                    getString(R.string.promotion_alert),
                    getString(isChecked ? R.string.promo_alert_message : R.string.promo_alert_stop_message, selectedCountry.getCountryName()),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            selectedCountry.setActive(isChecked);
                            activateAlert(selectedCountry);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            revertAlertSelection(isChecked);
                        }
                    });
        }
    };

    /**
     * Takes the value to undo and sets both the switch and the model to its opposite. The listener
     * is detached during setChecked so this programmatic change does not reopen the confirmation,
     * then attached again.
     */
    private void revertAlertSelection(boolean isChecked) {
        binding.notifSwitch.setOnCheckedChangeListener(null);
        binding.notifSwitch.setChecked(!isChecked);
        selectedCountry.setActive(!isChecked);
        binding.notifSwitch.setOnCheckedChangeListener(checkChangeListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen with the same slide transition that back uses.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed, it calls finish and applies the slide transition.
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
