/*
 * Shows either a list of data bundle providers or one provider's products, taken from a
 * serializable wrapper handed to newInstance. With exactly one item it skips the grid, shows that
 * item as the selected row and reports it to the host activity at once; with more items it fills a
 * GridView through one of two inner adapters. Tapping a grid cell collapses the view to that item
 * and reports it, and tapping the selected row reopens the grid. The host activity is the listener
 * only if it implements OnSelectionListener; it is set in onAttach and cleared in onDetach.
 * Product cells also open a details dialog whose rows are hidden when their field is empty.
 */
package com.ellara.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellara.R;
import com.ellara.comm.data.DataBundleProviderDetails;
import com.ellara.ui.data.AirtimeProviderProductsWrapper;
import com.ellara.ui.data.AirtimeProvidersWrapper;
import com.ellara.ui.data.DataBundleDataWrapper;
import com.ellara.ui.data.DataBundleProviderProductsWrapper;
import com.ellara.ui.data.DataBundleProvidersWrapper;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one wrapper at a time, and its runtime type (providers or products) decides the branches
 * in onCreateView and in the selected-row click handler through instanceof checks rather than a
 * stored mode flag.
 */
public class DataBundleDataGridFragment extends Fragment {

    /**
     * Tag passed to the app's Log wrapper in newInstance.
     */
    private static String TAG = "DataBundleDataGridFragment";
    /**
     * Key under which the wrapper is stored in the arguments Bundle and read back in onCreate.
     */
    private static final String ARG_DATA_BUNDLE_DATA_WRAPPER = "data_bundle_data_wrapper";
    private GridView mMultiItemsGridView;
    private LinearLayout mSelectedItemContainerLl;
    private LinearLayout mSelectedItemRowLl;
    private TextView mSelectedItemLabelTv;
    private ImageView mSelectedItemIconIv;
    /**
     * Always one of the two subtypes accepted by newInstance; onCreate replaces it with the copy
     * read from the arguments Bundle.
     */
    private DataBundleDataWrapper mDataBundleDataWrapper;
    private StorageAdapter mStorageAdapter;
    /**
     * Fetched in onCreateView, so showSelectedProduct, the product cells and the dialog can only
     * format prices once the view has been created.
     */
    private NumberFormat mCurrencyFormat;
    private View mSeparatorView;
    /**
     * The host activity when it implements OnSelectionListener, otherwise null; selections are
     * then shown but not reported.
     */
    private OnSelectionListener mListener;


    /**
     * Rejects any wrapper that is neither a providers wrapper nor a products wrapper with
     * IllegalArgumentException, before any fragment exists. The wrapper type has to be
     * Serializable, or putSerializable would not accept it.
     */
    public static DataBundleDataGridFragment newInstance(@NonNull DataBundleDataWrapper dataBundleDataWrapper) {
        Log.v(TAG, "newInstance()");

        if (!(dataBundleDataWrapper instanceof DataBundleProvidersWrapper) &&
                !(dataBundleDataWrapper instanceof DataBundleProviderProductsWrapper)) {
            throw new IllegalArgumentException("AirtimeData reference is invalid.");
        }
        DataBundleDataGridFragment dataBundleDataFragment = new DataBundleDataGridFragment();
        // The wrapper is kept in a field and in the arguments Bundle, so a fragment the framework
        // re-creates gets it back in onCreate.
        dataBundleDataFragment.mDataBundleDataWrapper = dataBundleDataWrapper;
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA_BUNDLE_DATA_WRAPPER, dataBundleDataWrapper);
        dataBundleDataFragment.setArguments(args);

        return dataBundleDataFragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor; the state they need
     * comes back from the arguments Bundle, not from constructor parameters.
     */
    public DataBundleDataGridFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to come from newInstance, because the arguments Bundle is read
        // here with no null check and the result is cast straight to the wrapper type.
        mDataBundleDataWrapper = (DataBundleDataWrapper) getArguments().getSerializable(ARG_DATA_BUNDLE_DATA_WRAPPER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the airtime grid layout, which holds both the selected-item row and the GridView;
        // the code switches between the two by visibility.
        View view = inflater.inflate(R.layout.fragment_airtime_data_grid, container, false);

        // The row, label, icon and separator are looked up inside the selected-item container, so
        // the ids only need to be unique within that container.
        mSelectedItemContainerLl = (LinearLayout) view.findViewById(R.id.provider_name_container);
        mSelectedItemRowLl = (LinearLayout) mSelectedItemContainerLl.findViewById(R.id.airtime_grid_row_container);
        mSelectedItemLabelTv = (TextView) mSelectedItemContainerLl.findViewById(R.id.item_tv);
        mSelectedItemLabelTv.setTypeface(UiUtils.getAppFont(getActivity()));
        mSelectedItemIconIv = (ImageView) mSelectedItemContainerLl.findViewById(R.id.item_iv);
        mSeparatorView = mSelectedItemContainerLl.findViewById(R.id._sep1);
        mMultiItemsGridView = (GridView) view.findViewById(R.id.providers_gv);


        // The currency format comes from StorageAdapter and is shared by every price shown in this
        // fragment.
        mStorageAdapter = StorageAdapter.get(getActivity());
        mCurrencyFormat = mStorageAdapter.getCurrencyFormat();

        //check cases.
        if (mDataBundleDataWrapper instanceof DataBundleProvidersWrapper) {
            DataBundleProvidersWrapper dataBundleProviders = (DataBundleProvidersWrapper) mDataBundleDataWrapper;

            //single item case
            if (dataBundleProviders.dataBundleProviders.size() == 1) {
                showSelectedProvider(((DataBundleProvidersWrapper) mDataBundleDataWrapper)
                        .dataBundleProviders.get(0));
            }
            //multiple item case
            else {
                showDataBundleProvidersGrid();
            }
        }
        //check cases.
        else if (mDataBundleDataWrapper instanceof DataBundleProviderProductsWrapper) {
            // The separator is hidden only in the products case; the providers case leaves it as
            // the layout defines it.
            mSeparatorView.setVisibility(View.GONE);
            DataBundleProviderProductsWrapper dataBundleProducts = (DataBundleProviderProductsWrapper) mDataBundleDataWrapper;

            int s = ((DataBundleProviderProductsWrapper) mDataBundleDataWrapper).dataBundleProviderProducts.size();
            //single item case
            if (dataBundleProducts.dataBundleProviderProducts.size() == 1) {
                showSelectedProduct(((DataBundleProviderProductsWrapper) mDataBundleDataWrapper)
                        .dataBundleProviderProducts.get(0));
            }
            //multiple item case
            else {
                showDataBundleProviderProductsGrid();
            }
        }

        // Tapping the selected row brings the grid back. Both grid methods need more than one
        // item, so with a single item the tap leaves the row as it is.
        mSelectedItemRowLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataBundleDataWrapper instanceof DataBundleProvidersWrapper) {
                    showDataBundleProvidersGrid();
                } else if (mDataBundleDataWrapper instanceof DataBundleProviderProductsWrapper) {
                    showDataBundleProviderProductsGrid();
                }
            }
        });


        return view;
    }

    /**
     * With more than one provider, shows the grid, hides the selected row and sets a new adapter
     * each time, so the cells are rebuilt from the wrapper's list. For example, with 3 providers
     * the grid shows 3 cells; with 1 or 0 this method does nothing.
     */
    private void showDataBundleProvidersGrid() {
        final DataBundleProvidersWrapper dataBundleProvidersWrapper = (DataBundleProvidersWrapper) mDataBundleDataWrapper;
        if (dataBundleProvidersWrapper.dataBundleProviders.size() > 1) {
            mMultiItemsGridView.setVisibility(View.VISIBLE);
            mSelectedItemContainerLl.setVisibility(View.GONE);
            mMultiItemsGridView.setAdapter(new DataBundleProvidersAdapter(getActivity(), dataBundleProvidersWrapper));
        }
    }

    /**
     * The products version of the grid switch: the same more-than-one check and a new
     * DataBundleProductsAdapter on each call.
     */
    private void showDataBundleProviderProductsGrid() {
        final DataBundleProviderProductsWrapper providerProductsWrapper = (DataBundleProviderProductsWrapper) mDataBundleDataWrapper;
        if (providerProductsWrapper.dataBundleProviderProducts.size() > 1) {
            mMultiItemsGridView.setVisibility(View.VISIBLE);
            mSelectedItemContainerLl.setVisibility(View.GONE);
            mMultiItemsGridView.setAdapter(new DataBundleProductsAdapter(getActivity(), providerProductsWrapper));
        }
    }

    /**
     * Collapses the grid into the single selected row and notifies the listener if one is
     * attached. When iconUri is empty, the icon view is cleared.
     */
    private void showSelectedProvider(DataBundleProviderDetails.DataBundleProviderData dataBundleProviderData) {
        mSelectedItemContainerLl.setVisibility(View.VISIBLE);
        mSelectedItemLabelTv.setText(dataBundleProviderData.name);

        String iconUri = dataBundleProviderData.iconUri;
        // TextUtils.isEmpty is true for both null and "", so a missing icon URI and an empty one
        // both take the clearing branch.
        if (!TextUtils.isEmpty(iconUri)) {
            Glide.with(getActivity()).load(iconUri)
                    .asBitmap()
                    .fitCenter()
                    .into(mSelectedItemIconIv);
        } else {
            // Glide.clear cancels any load still pending for this view, so a late result cannot
            // overwrite the cleared icon.
            Glide.clear(mSelectedItemIconIv);
            mSelectedItemIconIv.setImageDrawable(null);
        }
        // The listener is called only after the views have been updated, and only while the
        // fragment is attached.
        mMultiItemsGridView.setVisibility(View.GONE);
        if (mListener != null) {
            mListener.onProviderSelection(dataBundleProviderData);
        }
    }
    /**
     * Hides the selected row and blanks its label and icon, but neither shows the grid nor touches
     * the listener. It reads view fields, so it must not be called before onCreateView.
     */
    public void resetUi(){

        mSelectedItemContainerLl.setVisibility(View.GONE);
        mSelectedItemLabelTv.setText("");
        mSelectedItemIconIv.setImageResource(0);

    }

    /**
     * Shows one product as the selected row, with its customerChargePrice as a currency label,
     * then hides the grid and reports the product. Grid cells and the dialog show
     * calculatedRetailPrice instead. The price string goes through Double.valueOf, so for example
     * "25" becomes 25.0 before formatting, and a null or non-numeric string throws there.
     */
    private void showSelectedProduct(DataBundleProviderDetails.DataBundleProviderData.Product
                                             product) {
        mSelectedItemContainerLl.setVisibility(View.VISIBLE);
        mSelectedItemLabelTv.setText(mCurrencyFormat.format(Double.valueOf((product.customerChargePrice))));

        // Products have no icon of their own, so a fixed drawable is loaded and dontTransform
        // leaves it unscaled by Glide.
        Glide.with(getActivity()).load(R.drawable.ic_airtime_transfer_black)
                .asBitmap()
                .dontTransform()
                .into(mSelectedItemIconIv);

        mMultiItemsGridView.setVisibility(View.GONE);
        if (mListener != null) {
            mListener.onProviderProductSelection(product);
        }
    }

    /**
     * Tests getActivity() rather than the context argument, and only a host activity that
     * implements the interface becomes the listener.
     */
    @Override
    public void onAttach(Context context) {
        if (getActivity() instanceof OnSelectionListener) {
            mListener = (OnSelectionListener) getActivity();
        }
        super.onAttach(context);
    }

    public void setAirtimeData(@NonNull DataBundleDataWrapper dataBundleDataWrapper) {
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     */
    public interface OnSelectionListener {
        /**
         * Selection change of provider.
         *
         * @param selectedProvider New selected provider data.
         */
        void onProviderSelection(DataBundleProviderDetails.DataBundleProviderData selectedProvider);

        /**
         * Selection change of provider product.
         *
         * @param selectedProduct New selected product data.
         */
        void onProviderProductSelection(DataBundleProviderDetails.DataBundleProviderData.Product selectedProduct);
    }

    /**
     * Clearing the listener means later selections are shown but no longer reach the activity, and
     * the fragment stops holding a reference to it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * One grid cell per provider in the wrapper list. Clicks look providers up by position in that
     * list, not through getItem.
     */
    private class DataBundleProvidersAdapter extends BaseAdapter {

        Context mContext;
        private DataBundleProvidersWrapper mDataBundleProviders;

        DataBundleProvidersAdapter(Context context, DataBundleProvidersWrapper
                dataBundleProvidersWrapper) {
            mContext = context;
            mDataBundleProviders = dataBundleProvidersWrapper;
        }

        @Override
        public int getCount() {
            // The cell count is the live size of the wrapper's list, read on each call.
            return mDataBundleProviders.dataBundleProviders.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the item id, so ids change if the list order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // A new holder is inflated only when no view is recycled; a recycled view returns its
            // holder through the tag that the ViewHolder constructor set on it.
            if (convertView == null) {
                viewHolder = new ViewHolder(parent);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The position is rewritten on every bind because a recycled holder may last have
            // shown another row. It is stored both on the holder (read by whole-cell clicks) and
            // in the logo's keyed tag (read by logo clicks). For example, a cell first bound to
            // position 0 and rebound to position 5 then reports 5 for either kind of tap.
            viewHolder.position = position;
            viewHolder.providerLogoIv.setTag(viewHolder.providerLogoIv.getId(), position);
            DataBundleProviderDetails.DataBundleProviderData dataBundleProviderData = mDataBundleProviders.dataBundleProviders.get(position);

            String iconUri = dataBundleProviderData.iconUri;
            // With an empty iconUri, the logo is cleared so a recycled cell does not keep the
            // logo of the provider it showed before.
            if (!TextUtils.isEmpty(iconUri)) {
                // asIs keeps the loaded image as Glide decoded it, as a bitmap, for the logo view.
                Glide.with(getActivity()).load(iconUri)
                        .asBitmap()
                        .asIs()
                        .into(viewHolder.providerLogoIv);
            } else {
                Glide.clear(viewHolder.providerLogoIv);
                viewHolder.providerLogoIv.setImageDrawable(null);
            }
            viewHolder.providerNameTv.setText(dataBundleProviderData.name);

            return viewHolder.view;
        }

        /**
         * Looks up the provider at the tapped position and hands it to showSelectedProvider, which
         * collapses the grid and notifies the listener.
         */
        private void onValueClicked(int position) {
            DataBundleProviderDetails.DataBundleProviderData selectedProvider = mDataBundleProviders.dataBundleProviders.get(position);
            showSelectedProvider(selectedProvider);
        }

        /**
         * Two click paths lead to the same result: the logo's listener reads the position from its
         * keyed tag, and the cell's listener (this holder) reads it from the holder found through
         * the root view's tag.
         */
        class ViewHolder implements View.OnClickListener {
            View view;
            Integer position;
            ImageView providerLogoIv;
            TextView providerNameTv;

            public ViewHolder(ViewGroup parent) {
                view = LayoutInflater.from(mContext).inflate(R.layout.airtime_providers_grid_column, parent, false);
                providerLogoIv = (ImageView) view.findViewById(R.id.provider_logo_iv);
                providerNameTv = (TextView) view.findViewById(R.id.provider_name_tv);
                providerNameTv.setTypeface(UiUtils.getAppFont(getActivity()));
                // getView's recycling and onClick below both depend on the holder being the root
                // view's tag.
                view.setTag(this);

                providerLogoIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's own resource id is the tag key, which meets setTag(int,
                        // Object)'s rule that keys be application resource ids. The stored Integer
                        // is unboxed here.
                        int position = (int) v.getTag(providerLogoIv.getId());
                        onValueClicked(position);
                    }
                });

                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Only the root view has this holder as its click listener, so v is that view and
                // its tag is this holder.
                ViewHolder holder = (ViewHolder) v.getTag();
                int pos = holder.position;
                onValueClicked(pos);
            }
        }
    }

    /**
     * One grid cell per product, showing price, name, an optional description and social-data
     * icons. The info button opens a details dialog, and tapping the product area selects the
     * product.
     */
    private class DataBundleProductsAdapter extends BaseAdapter {
        Context mContext;
        private DataBundleProviderProductsWrapper mDataBundleProducts;
        List<String> myExtraInfoList = new ArrayList<>();
        int currentPosition = 0;

        DataBundleProductsAdapter(Context context, DataBundleProviderProductsWrapper
                dataBundleProducts) {
            mContext = context;
            mDataBundleProducts = dataBundleProducts;
            myExtraInfoList.clear();
        }

        @Override
        public int getCount() {
            return mDataBundleProducts.dataBundleProviderProducts.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            if (convertView == null) {

                viewHolder = new ViewHolder(parent);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.position = position;

            final DataBundleProviderDetails.DataBundleProviderData.Product
                    product = mDataBundleProducts.dataBundleProviderProducts.get(position);

            // The cell shows calculatedRetailPrice through Double.valueOf and the shared currency
            // format; a null or non-numeric value throws here.
            viewHolder.productPriceTv.setText(mCurrencyFormat.format(Double.valueOf((product
                    .calculatedRetailPrice))));

            viewHolder.productDescription.setText(product.extra);
            viewHolder.productNameTv.setText(product.productDisplay);


            // New listeners are attached on every bind and replace those from any earlier binding,
            // so a recycled cell always acts on the product it shows now.
            viewHolder.imgBtnInfo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showInformationDialog(product);
                }
            });
            // The product is fetched again by the captured position when tapped, and
            // showSelectedProduct then collapses the grid and reports it.
            viewHolder.lnrLayProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataBundleProviderDetails.DataBundleProviderData.Product
                            selectedProduct = mDataBundleProducts.dataBundleProviderProducts.get(position);
                    showSelectedProduct(selectedProduct);
                }
            });

            // Each social icon is VISIBLE when its field is non-empty and INVISIBLE otherwise, so
            // it keeps its space and the icons stay aligned. Every bind overrides the GONE state
            // set by the ViewHolder.
            if (!TextUtils.isEmpty(product.facebookData)) {
                viewHolder.imgBtnFaceBook.setVisibility(View.VISIBLE);
            } else {

                viewHolder.imgBtnFaceBook.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(product.twitterData)) {
                viewHolder.imgBtnTwitter.setVisibility(View.VISIBLE);
            } else {

                viewHolder.imgBtnTwitter.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(product.instragramData)) {
                viewHolder.imgBtnInsta.setVisibility(View.VISIBLE);
            } else {

                viewHolder.imgBtnInsta.setVisibility(View.INVISIBLE);
            }

            // The description uses GONE rather than INVISIBLE, so a product without extra text
            // gets a shorter cell.
            if (!TextUtils.isEmpty(product.extra)) {
                viewHolder.productDescription.setVisibility(View.VISIBLE);
            } else {
                viewHolder.productDescription.setVisibility(View.GONE);
            }

            return viewHolder.view;
        }

        /**
         * Builds a new dialog for each tap, with one label, colon and value view per product
         * field. Each field whose text is empty has all three views hidden, and the OK view closes
         * the dialog. The whole build runs inside one try block.
         */
        public void showInformationDialog(final DataBundleProviderDetails.DataBundleProviderData.Product product) {
            try {
                final Dialog dialog = new Dialog(mContext);
                // requestWindowFeature has to come before setContentView on a Dialog, so the order
                // of these two calls matters.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.databundle_products_list_item_information_dialog);
                // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window pass to the windows
                // behind it.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                // A transparent window background leaves only the layout's own background visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setTitle("");
                TextView txtLabelCost = (TextView) dialog.findViewById(R.id.txtLbl_dataBundle_Cost);
                TextView txtValueCost = (TextView) dialog.findViewById(R.id.txt_dataBundle_Cost);
                TextView txtLabelExpires = (TextView) dialog.findViewById(R.id.txtLbl_dataBundle_expires);
                TextView txtValueExpires = (TextView) dialog.findViewById(R.id.txt_dataBundle_expires);
                TextView txtLabelLocalMinutes = (TextView) dialog.findViewById(R.id.txtLbl_dataBundle_localMinutes);
                TextView txtValueLocalMinutes = (TextView) dialog.findViewById(R.id.txt_dataBundle_localMinutes);
                TextView txtLabelInternationalMinutes = (TextView) dialog.findViewById(R.id.txtLbl_dataBundle_internationalMinutes);
                TextView txtValueInternationalMinutes = (TextView) dialog.findViewById(R.id.txt_dataBundle_internationalMinutes);
                TextView txtLabelLocalSms = (TextView) dialog.findViewById(R.id.txtLbl_dataBundle_localSms);
                TextView txtValueLocalSms = (TextView) dialog.findViewById(R.id.txt_dataBundle_localSms);
                TextView txtLabelInternationalSms = (TextView) dialog.findViewById(R.id.txtLbl_dataBundle_internationalSms);
                TextView txtValueInternationalSms = (TextView) dialog.findViewById(R.id.txt_dataBundle_internationalSms);
                TextView txtLabelExtras = (TextView) dialog.findViewById(R.id.txtLbl_dataBundle_extras);
                TextView txtValueExtras = (TextView) dialog.findViewById(R.id.txt_dataBundle_extras);
                ImageView txtLabelFacebook = (ImageView) dialog.findViewById(R.id.txtLbl_dataBundle_facebook);
                TextView txtValueFacebook = (TextView) dialog.findViewById(R.id.txt_dataBundle_facebook);
                ImageView txtLabelTwitter = (ImageView) dialog.findViewById(R.id.txtLbl_dataBundle_twitter);
                TextView txtValueTwitter = (TextView) dialog.findViewById(R.id.txt_dataBundle_twitter);
                ImageView txtLabelInsta = (ImageView) dialog.findViewById(R.id.txtLbl_dataBundle_insta);
                TextView txtValueInsta = (TextView) dialog.findViewById(R.id.txt_dataBundle_insta);

                TextView txtColonCost=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_cost_colon);
                TextView txtColonExpires=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_expires_colon);
                TextView txtColonlocalMins=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_localMins_colon);
                TextView txtColonInterMins=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_interMins_colon);
                TextView txtColonlocalSms=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_localSms_colon);
                TextView txtColonInterSms=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_interSms_colon);
                TextView txtColonExtras=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_extras_colon);
                TextView txtColonfacebook=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_facebook_colon);
                TextView txtColontwitter=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_twitter_colon);
                TextView txtColonInsta=(TextView)dialog.findViewById(R.id.txtLbl_dataBundle_insta_colon);



                TextView txtOk = (TextView) dialog.findViewById(R.id.txt_dataBundle_dialog_ok);
                TextView mTvSearchResults = (TextView) dialog.findViewById(R.id.txtLbl_dataBundle_Detail);

                txtLabelCost.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtValueCost.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtLabelExpires.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtValueExpires.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtLabelLocalMinutes.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtValueLocalMinutes.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtLabelInternationalMinutes.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtValueInternationalMinutes.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtLabelLocalSms.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtValueLocalSms.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtLabelInternationalSms.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtValueInternationalSms.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtLabelExtras.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtValueExtras.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtOk.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                mTvSearchResults.setTypeface(UiUtils.getAppFont_LatoBold(getActivity()));
                txtValueFacebook.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtValueInsta.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));
                txtValueTwitter.setTypeface(UiUtils.getAppFont_LatoRegular(getActivity()));

                // The cost uses calculatedRetailPrice, the same field the grid cell shows.
                txtValueCost.setText(mCurrencyFormat.format(Double.valueOf((product
                        .calculatedRetailPrice))));
                txtValueExpires.setText(product.expiryDays);
                txtValueExtras.setText(product.extra);

                txtValueLocalSms.setText(product.localSms);
                txtValueLocalMinutes.setText(product.localMinutes);
                txtValueInternationalSms.setText(product.internationalSms);
                txtValueInternationalMinutes.setText(product.internationalMinutes);
                txtValueFacebook.setText(product.facebookData);
                txtValueInsta.setText(product.instragramData);
                txtValueTwitter.setText(product.twitterData);

                // The dialog is inflated fresh each time, so views start as the layout defines
                // them and only empty fields are hidden. For example, with expiryDays "30" and
                // localSms "", the expiry row stays and the local SMS row goes.
                if (TextUtils.isEmpty(product.calculatedRetailPrice)) {
                    txtValueCost.setVisibility(View.GONE);
                    txtLabelCost.setVisibility(View.GONE);
                    txtColonCost.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(product.expiryDays)) {
                    txtValueExpires.setVisibility(View.GONE);
                    txtLabelExpires.setVisibility(View.GONE);
                    txtColonExpires.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(product.localMinutes)) {
                    txtValueLocalMinutes.setVisibility(View.GONE);
                    txtLabelLocalMinutes.setVisibility(View.GONE);
                    txtColonlocalMins.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(product.localSms)) {
                    txtValueLocalSms.setVisibility(View.GONE);
                    txtLabelLocalSms.setVisibility(View.GONE);
                    txtColonlocalSms.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(product.internationalMinutes)) {
                    txtValueInternationalMinutes.setVisibility(View.GONE);
                    txtLabelInternationalMinutes.setVisibility(View.GONE);
                    txtColonInterMins.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(product.internationalSms)) {
                    txtValueInternationalSms.setVisibility(View.GONE);
                    txtLabelInternationalSms.setVisibility(View.GONE);
                    txtColonInterSms.setVisibility(View.GONE);
                }
                // The social labels are ImageViews rather than text, but they are hidden under the
                // same emptiness rule.
                if (TextUtils.isEmpty(product.facebookData)) {
                    txtLabelFacebook.setVisibility(View.GONE);
                    txtValueFacebook.setVisibility(View.GONE);
                    txtColonfacebook.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(product.twitterData)) {
                    txtValueTwitter.setVisibility(View.GONE);
                    txtLabelTwitter.setVisibility(View.GONE);
                    txtColontwitter.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(product.instragramData)) {
                    txtValueInsta.setVisibility(View.GONE);
                    txtLabelInsta.setVisibility(View.GONE);
                    txtColonInsta.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(product.extra)) {
                    txtValueExtras.setVisibility(View.GONE);
                    txtLabelExtras.setVisibility(View.GONE);
                    txtColonExtras.setVisibility(View.GONE);
                }
                // The dialog is not cancelable, so back and outside taps do not close it, which
                // leaves this OK view as the way to dismiss it.
                txtOk.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setCancelable(false);
                dialog.show();
                // After show, the window height is set to half the screen height in pixels; for
                // example, a 1920 px tall display gives a 960 px dialog.
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

                DisplayMetrics dm = getDeviceMetrics(mContext);
                int height = dm.heightPixels;
                lp.height = (int) (height * 0.5);
                dialog.getWindow().setAttributes(lp);

            } catch (Exception e) {
                e.toString();
            }
        }

        /**
         * Reads the default display's metrics through the WindowManager system service into a new
         * DisplayMetrics; the dialog uses only heightPixels.
         */
        public DisplayMetrics getDeviceMetrics(Context context) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            return metrics;
        }

        /**
         * Inflated once per new cell and kept as the root view's tag for reuse. The three social
         * icons start as GONE here and are set to VISIBLE or INVISIBLE on the first bind.
         */
        class ViewHolder {
            View view;
            Integer position;
            TextView productNameTv;
            TextView productPriceTv;
            TextView productExpiryTv;

            TextView productDescription;
            ImageButton imgBtnInfo;

            ImageView imgBtnFaceBook;
            ImageView imgBtnTwitter;
            ImageView imgBtnInsta;

            LinearLayout lnrLayProduct;

            public ViewHolder(ViewGroup parent) {

                view = LayoutInflater.from(mContext).inflate(R.layout.databundle_products_grid_column_new, parent, false);

                productPriceTv = (TextView) view.findViewById(R.id.product_price_tv);

                productDescription = (TextView) view.findViewById(R.id.product_desc_tv);
                productNameTv = (TextView) view.findViewById(R.id.product_display_tv);
                imgBtnInfo = (ImageButton) view.findViewById(R.id.product_information_imgBtn);

                lnrLayProduct = (LinearLayout) view.findViewById(R.id.lnrlay_data_bundle_product);

                imgBtnFaceBook = (ImageView) view.findViewById(R.id.imgBtn_dataBundleGrid_facebook);
                imgBtnTwitter = (ImageView) view.findViewById(R.id.imgBtn_dataBundleGrid_twitter);
                imgBtnInsta = (ImageView) view.findViewById(R.id.imgBtn_dataBundleGrid_insta);

                productPriceTv.setTypeface(UiUtils.getAppFont(getActivity()));
                productDescription.setTypeface(UiUtils.getAppFont(getActivity()));
                productNameTv.setTypeface(UiUtils.getAppFont(getActivity()));

                imgBtnFaceBook.setVisibility(View.GONE);
                imgBtnTwitter.setVisibility(View.GONE);
                imgBtnInsta.setVisibility(View.GONE);
                view.setTag(this);
            }
        }
    }
}
