/*
 * Shows either a list of airtime providers or a list of provider products, taken from one
 * serializable wrapper. onCreateView picks a branch by the wrapper's runtime type. A list with
 * exactly one entry goes straight into a selected-item row, and any other list goes to a grid.
 * Tapping a grid cell goes through its adapter's onValueClicked to showSelectedProvider or
 * showSelectedProduct, which hide the grid, fill the row and notify the host activity when it
 * implements OnSelectionListener. Tapping the row brings the grid back. The wrapper must be set
 * before onCreateView runs, and the views and currency format captured there are shared by both
 * adapters.
 */
package com.ellara.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellara.R;
import com.ellara.comm.data.AirtimeProviderDetails;
import com.ellara.ui.data.AirtimeDataWrapper;
import com.ellara.ui.data.AirtimeProviderProductsWrapper;
import com.ellara.ui.data.AirtimeProvidersWrapper;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;

import java.text.NumberFormat;

/**
 * A fragment that shows either airtime providers or products in a grid layout if there are more than 1. If there is only one then shows a simple text view.
 * Clicking on the text view provides the grid.
 * Caller needs to construct this via the newInstance() factory by providing either AirtimeProvidersWrapper instance or AirtimeProviderProductsWrapper instance.
 * A caller can receive selection events, if it implements the required OnSelectionListener
 */
public class AirtimeDataGridFragment extends Fragment {

    private static String TAG = AirtimeDataGridFragment.class.getSimpleName();
    /**
     * Bundle key that onSaveInstanceState writes the wrapper under and onCreate reads it back
     * from.
     */
    private static final String STATE_AIRTIME_DATA_WRAPPER = "airtime_data_wrapper";

    /**
     * These views are assigned in onCreateView and are null until then, so resetUi and the show
     * methods need the view to exist first.
     */
    private View mSeparatorView;
    private LinearLayout mSelectedItemContainerLl;
    private TextView mSelectedItemLabelTv;
    private ImageView mSelectedItemIconIv;
    private GridView mMultiItemsGridView;

    /**
     * The runtime type of this wrapper decides the adapter, the selection method and the click
     * branch used. If it is null or another type, neither branch in onCreateView matches, and the
     * layout stays as inflated.
     */
    private AirtimeDataWrapper mAirtimeDataWrapper;

    private LinearLayout mSelectedItemRowLl;
    private StorageAdapter mStorageAdapter;
    /**
     * Read once per onCreateView, then used by the product adapter and showSelectedProduct to
     * format prices.
     */
    private NumberFormat mCurrencyFormat;

    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach. While it is null, selections still update the UI but nothing is reported.
     */
    private OnSelectionListener mListener;

    /**
     * One callback per wrapper type. The single-item case also fires it from onCreateView, because
     * onAttach has already set the listener by then.
     */
    public interface OnSelectionListener{
        void onProviderSelection(AirtimeProviderDetails.AirtimeProviderData provider);
        void onProviderProductSelection(AirtimeProviderDetails.AirtimeProviderData.Product product);
    }

    /**
     * The framework re-creates fragments through this empty constructor. That instance gets its
     * data from the saved state in onCreate or from setAirtimeData.
     */
    public AirtimeDataGridFragment() {
    }

    /**
     * Only the two wrapper types are accepted; anything else throws IllegalArgumentException. The
     * wrapper is kept in a field, not in the arguments, so an instance created through the empty
     * constructor has no data until setAirtimeData is called. onSaveInstanceState keeps it for a
     * fragment the framework re-creates.
     */
    public static AirtimeDataGridFragment newInstance(@NonNull AirtimeDataWrapper airtimeData) {
        Log.v(TAG, "newInstance()");
        if(airtimeData instanceof AirtimeProvidersWrapper || airtimeData instanceof AirtimeProviderProductsWrapper){
            // valid
        }else{
            throw new IllegalArgumentException("AirtimeData reference is invalid.");
        }
        AirtimeDataGridFragment fragment = new AirtimeDataGridFragment();
        fragment.mAirtimeDataWrapper = airtimeData;
        return fragment;
    }

    /**
     * Unlike newInstance, this does no type check. It only affects the display if it is called
     * before onCreateView, because nothing here rebuilds existing views.
     */
    public void setAirtimeData(@NonNull AirtimeDataWrapper airtimeData) {
        mAirtimeDataWrapper = airtimeData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only on re-creation, when the field starts out null because the
        // assignment in newInstance belongs to the old instance.
        if (savedInstanceState != null) {
            mAirtimeDataWrapper = (AirtimeDataWrapper) savedInstanceState.getSerializable(STATE_AIRTIME_DATA_WRAPPER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the wrapper as Serializable lets onCreate cast it back to AirtimeDataWrapper on
        // re-creation.
        outState.putSerializable(STATE_AIRTIME_DATA_WRAPPER, mAirtimeDataWrapper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airtime_data_grid, container, false);
        mSelectedItemContainerLl = (LinearLayout) view.findViewById(R.id.provider_name_container);
        // This row is the click target that reopens the grid, and it sits inside the container
        // that selection shows and hides.
        mSelectedItemRowLl = (LinearLayout) mSelectedItemContainerLl.findViewById(R.id.airtime_grid_row_container);

        mSelectedItemLabelTv = (TextView) mSelectedItemContainerLl.findViewById(R.id.item_tv);
        mSelectedItemLabelTv.setTypeface(UiUtils.getAppFont(getActivity()));

        mSelectedItemIconIv = (ImageView) mSelectedItemContainerLl.findViewById(R.id.item_iv);
        mSeparatorView = mSelectedItemContainerLl.findViewById(R.id._sep1);
        mMultiItemsGridView = (GridView) view.findViewById(R.id.providers_gv);

        // Must be set before any adapter is attached, because getView for products and
        // showSelectedProduct both format prices with mCurrencyFormat.
        mStorageAdapter = StorageAdapter.get(getActivity());
        mCurrencyFormat = mStorageAdapter.getCurrencyFormat();



        if(mAirtimeDataWrapper instanceof AirtimeProvidersWrapper){
            AirtimeProvidersWrapper airtimeProvidersWrapper = (AirtimeProvidersWrapper) mAirtimeDataWrapper;
            // Exactly one provider is shown as selected and reported at once. Zero providers fall
            // through to showAirtimeProvidersGrid, which acts only for more than one, so an empty
            // list shows neither grid nor row.
            if(airtimeProvidersWrapper.airtimeProviders.size() == 1){
                AirtimeProviderDetails.AirtimeProviderData data = airtimeProvidersWrapper.airtimeProviders.get(0);
                showSelectedProvider(data);
            }else {
                showAirtimeProvidersGrid();
            }
        }else if(mAirtimeDataWrapper instanceof AirtimeProviderProductsWrapper){
            // The separator is hidden only in product mode; provider mode leaves it as the layout
            // defines it.
            mSeparatorView.setVisibility(View.GONE);
            AirtimeProviderProductsWrapper airtimeProvidersWrapper = (AirtimeProviderProductsWrapper) mAirtimeDataWrapper;
            if(airtimeProvidersWrapper.airtimeProviderProducts.size() == 1){
                AirtimeProviderDetails.AirtimeProviderData.Product data = airtimeProvidersWrapper.airtimeProviderProducts.get(0);
                showSelectedProduct(data);
            }else{
                showAirtimeProviderProductsGrid();
            }
        }

        // Reopens the grid for the current wrapper type. With a single item the grid methods do
        // nothing, so the row simply stays.
        mSelectedItemRowLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mAirtimeDataWrapper instanceof AirtimeProvidersWrapper){
                    showAirtimeProvidersGrid();
                }else if(mAirtimeDataWrapper instanceof AirtimeProviderProductsWrapper){
                    showAirtimeProviderProductsGrid();
                }
            }
        });



        return view;
    }

    /**
     * Swaps visibility, showing the grid and hiding the row, and attaches a new adapter on each
     * call. A list of one or zero leaves everything unchanged.
     */
    private void showAirtimeProvidersGrid() {
        AirtimeProvidersWrapper airtimeProvidersWrapper = (AirtimeProvidersWrapper) mAirtimeDataWrapper;
        if(airtimeProvidersWrapper.airtimeProviders.size() > 1){
            mMultiItemsGridView.setVisibility(View.VISIBLE);
            mSelectedItemContainerLl.setVisibility(View.GONE);
            mMultiItemsGridView.setAdapter(new AirtimeProvidersAdapter(getActivity(), airtimeProvidersWrapper));
        }
    }


    /**
     * Binds each provider to a grid cell. getItem is not used by the click paths, which find the
     * provider from the position stored at bind time.
     */
    private class AirtimeProvidersAdapter extends BaseAdapter{

        Context mContext;
        private AirtimeProvidersWrapper mAirtimeProviders;

        AirtimeProvidersAdapter(Context context, AirtimeProvidersWrapper airtimeProviders){
            mContext = context;
            mAirtimeProviders = airtimeProviders;
        }

        @Override
        public int getCount() {
            return mAirtimeProviders.airtimeProviders.size();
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

            // Only a newly inflated cell builds a holder. A recycled convertView carries its
            // holder in its tag, so only the data binding below repeats.
            if(convertView == null){
                viewHolder = new ViewHolder(parent);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Must be rewritten on every bind because a recycled holder still has its old
            // position. For example, a cell bound at 0 and recycled for 7 must report 7 when
            // clicked.
            viewHolder.position = position;  // use this when text is clicked

            // The logo view's own id serves as the key for its position tag.
            viewHolder.providerLogoIv.setTag(viewHolder.providerLogoIv.getId(), position);

            // The provider is looked up by position in the wrapper list, the same list getCount
            // sizes.
            AirtimeProviderDetails.AirtimeProviderData data = mAirtimeProviders.airtimeProviders.get(position);
            String iconUri = data.iconUri;   // nonblocking
            // With a URI, Glide loads the bitmap without a transform. Without one, the clear call
            // cancels any pending load on a recycled cell, so it can't show a late image of a
            // provider it showed before, and the drawable is then blanked.
            if(!TextUtils.isEmpty(iconUri)) {
                Glide.with(getActivity())
                     .load(iconUri)
                     .asBitmap()
                     .asIs()
                     .into(viewHolder.providerLogoIv);
            }else{
                Glide.clear(viewHolder.providerLogoIv);
                viewHolder.providerLogoIv.setImageDrawable(null);
            }

            viewHolder.providerNameTv.setText(data.name);
            return viewHolder.view;
        }

        // Handles clicks on the logo view and on the whole cell
        private void onValueClicked(int position){
            // Both the logo click and the cell click end here, replacing the grid with the
            // selected row and notifying the listener.
            AirtimeProviderDetails.AirtimeProviderData data = mAirtimeProviders.airtimeProviders.get(position);
            showSelectedProvider(data);
        }

        /**
         * Built once per inflated cell and stored in the cell's tag. The holder itself handles
         * cell clicks, while the logo gets its own listener.
         */
        class ViewHolder implements View.OnClickListener {
            View view;
            ImageView providerLogoIv;
            TextView providerNameTv;
            Integer position; // use 'position' with texts

            public ViewHolder(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                view = inflater.inflate(R.layout.airtime_providers_grid_column, parent, false);

                providerLogoIv = (ImageView) view.findViewById(R.id.provider_logo_iv);
                providerNameTv = (TextView) view.findViewById(R.id.provider_name_tv);
                providerNameTv.setTypeface(UiUtils.getAppFont(getActivity()));


                view.setTag(this);  // store ref inside the view
                providerLogoIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the logo's tag, keyed by the logo's id, which
                        // getView refreshes on each bind so it follows recycling.
                        Integer position = (Integer) v.getTag(providerLogoIv.getId());
                        onValueClicked(position);
                    }
                });
                view.setOnClickListener(this);
            }


            @Override
            public void onClick(View v) {   // clicking on texts
                // v is the cell view whose tag was set to this holder in the constructor, so this
                // is the same holder, and its position is the one from the latest bind.
                ViewHolder viewHolder = (ViewHolder) v.getTag(); // re-use of ref
                int position = viewHolder.position;

                AirtimeProvidersAdapter.this.onValueClicked(position);
            }
        }
    }


    /**
     * Same as the provider version: it shows the grid and hides the row only for more than one
     * product, and builds a new adapter on each call.
     */
    private void showAirtimeProviderProductsGrid() {
        AirtimeProviderProductsWrapper airtimeProviderProductsWrapper = (AirtimeProviderProductsWrapper) mAirtimeDataWrapper;
        if(airtimeProviderProductsWrapper.airtimeProviderProducts.size() > 1){
            mMultiItemsGridView.setVisibility(View.VISIBLE);
            mSelectedItemContainerLl.setVisibility(View.GONE);
            mMultiItemsGridView.setAdapter(new AirtimeProductsAdapter(getActivity(), airtimeProviderProductsWrapper));
        }
    }

    /**
     * Binds each product to a cell with price, sender currency and a description. Products have no
     * image, so only the whole cell is clickable.
     */
    private class AirtimeProductsAdapter extends BaseAdapter{

        Context mContext;
        private AirtimeProviderProductsWrapper mAirtimeProducts;

        AirtimeProductsAdapter(Context context, AirtimeProviderProductsWrapper airtimeProducts){
            mContext = context;
            mAirtimeProducts = airtimeProducts;
        }

        @Override
        public int getCount() {
            return mAirtimeProducts.airtimeProviderProducts.size();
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

            if(convertView == null){
                viewHolder = new ViewHolder(parent);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.position = position;  // use this when text is clicked

            // The product is taken by position from the wrapper list, matching getCount.
            AirtimeProviderDetails.AirtimeProviderData.Product product = mAirtimeProducts.airtimeProviderProducts.get(position);

            // The price goes through Double.valueOf and then mCurrencyFormat, so the symbol and
            // grouping come from the stored format, not from the product.
            viewHolder.productPriceTv.setText(mCurrencyFormat.format(Double.valueOf(product.productPrice)));
            viewHolder.productCurrencyTypeTv.setText(product.senderCurrency);
            String buys = "%s %s %s";
            // Joins the localized "buys" string, the receiver currency and the product with single
            // spaces. For example, with receiverCurrency "ABC" and product "10", the result is the
            // buys text followed by " ABC 10".
            String productName = String.format(buys, getString(R.string.buys), product.receiverCurrency, product.product);
            viewHolder.productNameTv.setText(productName);

            return viewHolder.view;
        }

        // Handles clicks on a product cell
        private void onValueClicked(int position){
            // The product is resolved from the position stored on the holder, then shown in the
            // selected row and reported.
            AirtimeProviderDetails.AirtimeProviderData.Product product = mAirtimeProducts.airtimeProviderProducts.get(position);
            showSelectedProduct(product);
        }

        class ViewHolder implements View.OnClickListener {
            View view;
            TextView productCurrencyTypeTv, productPriceTv, productNameTv;
            Integer position; // use 'position' with texts

            public ViewHolder(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                view = inflater.inflate(R.layout.airtime_products_grid_column, parent, false);

                productPriceTv = (TextView) view.findViewById(R.id.product_price_tv);
                productCurrencyTypeTv = (TextView) view.findViewById(R.id.product_currency_type_tv);
                productNameTv = (TextView)view.findViewById(R.id.product_desc_tv);

                productPriceTv.setTypeface(UiUtils.getAppFont(getActivity()));
                productCurrencyTypeTv.setTypeface(UiUtils.getAppFont(getActivity()));
                productNameTv.setTypeface(UiUtils.getAppFont(getActivity()));

                view.setTag(this);  // store ref inside the view
                view.setOnClickListener(this);
            }


            @Override
            public void onClick(View v) {   // clicking on texts
                ViewHolder viewHolder = (ViewHolder) v.getTag(); // re-use of ref
                int position = viewHolder.position;

                AirtimeProductsAdapter.this.onValueClicked(position);
            }
        }
    }


    /**
     * Fills the row with the provider name and its icon, loaded fit-centered or cleared when there
     * is no URI, then hides the grid. The listener hears about both user taps and the automatic
     * single-provider display.
     */
    private void showSelectedProvider(AirtimeProviderDetails.AirtimeProviderData data){
        mSelectedItemContainerLl.setVisibility(View.VISIBLE);
        mSelectedItemLabelTv.setText(data.name);
        String iconUri = data.iconUri;
        if(!TextUtils.isEmpty(iconUri)){
            Glide.with(getActivity())
                    .load(iconUri)
                    .asBitmap()
                    .fitCenter()
                    .into(mSelectedItemIconIv);
        }else{
            Glide.clear(mSelectedItemIconIv);
            mSelectedItemIconIv.setImageDrawable(null);
        }
        mMultiItemsGridView.setVisibility(View.GONE);

        if(mListener != null){
            mListener.onProviderSelection(data);
        }

    }

    /**
     * Hides and blanks the selected row but leaves the grid's visibility and adapter as they are.
     * The views must already exist.
     */
    public void resetUi(){
        mSelectedItemContainerLl.setVisibility(View.GONE);
        mSelectedItemLabelTv.setText("");
        mSelectedItemIconIv.setImageResource(0);
    }

    /**
     * The row shows the formatted price, with a fixed drawable in place of a per-product image,
     * and then the grid is hidden before the listener is called.
     */
    private void showSelectedProduct(AirtimeProviderDetails.AirtimeProviderData.Product product){
        mSelectedItemContainerLl.setVisibility(View.VISIBLE);
        mSelectedItemLabelTv.setText(mCurrencyFormat.format(Double.valueOf(product.productPrice)));
        Glide.with(getActivity())
                .load(R.drawable.ic_airtime_transfer_black)
                .asBitmap()
                .dontTransform()
                .into(mSelectedItemIconIv);
        mMultiItemsGridView.setVisibility(View.GONE);

        if(mListener != null){
            mListener.onProviderProductSelection(product);
        }

    }

    @Override
    public void onAttach(Context context) {
        // Only the host activity is checked for the interface, and the context argument is not. A
        // host without the interface leaves mListener null.
        if(getActivity() instanceof OnSelectionListener){
            mListener = (OnSelectionListener) getActivity();
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener here stops selections made after detaching from reaching the old
        // activity.
        mListener = null;
    }

}
