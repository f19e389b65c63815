/*
 * Shows an appliance's product manuals as a list and opens a chosen manual as a PDF. onCreate
 * looks up the appliance from the id in the arguments. buildListItems fills mListItems with an
 * optional header row and one row per manual parsed from the appliance's CMS file, and
 * setupAdapter hands that list to ProductManualsListAdapter. A tap on a manual stores it in
 * mSelectedDocument, disables the list and shows a leaving-app warning. A positive answer in
 * onActivityResult requests the file content. The content events then either start
 * PdfViewerActivity or re-enable the list.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadProductManualsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProductManualsUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.ManualsLiteral;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceOptionsHeaderListItemView;
import com.ralrivia.android.smartgrid.view.listitem.ProductManualListItemView;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ProductManualsFragment extends ApplianceOptionsFragment {
    /**
     * The ordinals of these constants serve as adapter view types, so their order fixes the type
     * numbers and their count sets getViewTypeCount.
     */
    protected enum ProductManualListItemType {
        APPLIANCE_HEADER,
        PRODUCT_MANUAL,
        NO_PRODUCT_MAUNUALS
    }

    protected static final String FILE_CONTENT_BASE_URL    = "https://content.example/api/v1/getContentFile?file=";
    /**
     * Tag under which the warning dialog is added to the fragment manager.
     */
    protected static final String WARN_LEAVING_APP_DIALOG_FRAGMENT = "ProductManualsFragment.ExitAppWarningDialogFragment";
    /**
     * Request code given to setTargetFragment for the warning dialog, and the code
     * onActivityResult checks before loading a manual.
     */
    protected static final int RESULT_WARN_LEAVING_APP_DIALOG_FRAGMENT =  0;

    /**
     * Manual picked by the last tap. onActivityResult reads it after the user answers the dialog,
     * so it must be set before the dialog is shown.
     */
    protected ManualsLiteral    mSelectedDocument;
    /**
     * Backing list shared with the adapter. buildListItems clears and refills it in place rather
     * than replacing it.
     */
    private List<ProductManualListItem> mListItems;

    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted(){}

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermission) {
        }
    };

    /**
     * Stores the appliance id under the same key that onCreate reads back, so the two keys must
     * stay equal.
     */
    public static ProductManualsFragment newInstance(int appliance) {

        ProductManualsFragment frag = new ProductManualsFragment();

        Bundle args = new Bundle();
        args.putInt("ApplianceOptionsFragment.Appliance", appliance);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Re-enables the list each time the visibility hint is queried, which undoes the disable done
     * in onDocumentClicked.
     */
    @Override
    public boolean getUserVisibleHint() {
        mListView.setEnabled(true);
        return super.getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The success handler leaves the list disabled, and this re-enables it when the fragment
        // resumes, for example after PdfViewerActivity closes.
        mListView.setEnabled(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkRunTimePermission();
        // Looks up the appliance by the id from newInstance. If the result is null, buildListItems
        // does nothing.
        int applianceid = this.getArguments().getInt("ApplianceOptionsFragment.Appliance");
        this.mAppliance = mMercuryStore.getApplianceById(applianceid);
        mListItems = new ArrayList<>();
    }

    /**
     * Asks for external storage write permission through TedPermission each time the fragment is
     * created, and gives it the string to show on denial.
     */
    private void checkRunTimePermission() {
        new TedPermission(getActivity())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.runtime_permission_camera_text))
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    public void onEvent(ProductManualsUpdatedMessage message){
    }

    /**
     * A failed download hides the progress dialog and re-enables the list so another manual can be
     * tapped.
     */
    public void onEvent(FileContentFailureMessage message){
        this.dismissProgressDialog();
        mListView.setEnabled(true);
    }

    /**
     * Passes the whole message to PdfViewerActivity as a Serializable extra under PDF_OBJECT. The
     * list stays disabled until onResume or getUserVisibleHint runs.
     */
    public void onEvent(FileContentSuccessMessage message){
        dismissProgressDialog();
        if(message!=null){
            Intent intent = new Intent(this.getActivity(), PdfViewerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("PDF_OBJECT", message);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Hides the progress dialog and hands the failure to the parent's connectivity or
     * authentication handling.
     */
    public void onEvent(LoadProductManualsFailureMessage message) {

        this.dismissProgressDialog();
        this.handleConnectivityOrAuthenticationFailure(message);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The negative answer is checked first, so it re-enables the list whatever the request
        // code is. Otherwise a result with request code 0 counts as a confirmation. It shows a
        // loading dialog, which the FileContent handlers dismiss, and requests the file by the
        // path and title of mSelectedDocument. Any other request code does nothing.
        if(resultCode == DialogInterface.BUTTON_NEGATIVE){
            mListView.setEnabled(true);
        }else if (requestCode == ProductManualsFragment.RESULT_WARN_LEAVING_APP_DIALOG_FRAGMENT) {
            showProgressDialog(R.string.loading);
            mMercuryStore.getFileContentForAboutPage(mSelectedDocument.getFilepath(), mSelectedDocument.getTitle());
        }
    }

    @OnItemClick(R.id.fragment_appliance_options_list_view)
    public void onDocumentClicked(int position) {
        // The cast requires the adapter set in setupAdapter. Taps on a header row fall through
        // with no action.
        ProductManualListItem item = ( (ProductManualsListAdapter) mListView.getAdapter()).getItem(position);
        if (item.getType() == ProductManualListItemType.PRODUCT_MANUAL) {
            // Blocks repeated taps while the dialog or download is pending. A negative answer, a
            // failed download, onResume or getUserVisibleHint re-enables it.
            mListView.setEnabled(false);
            mSelectedDocument = item.getDocument();
            WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(this.getActivity()).
                    setTitle(R.string.launch_browser).setMessage(R.string.exit_app_warning).
                    setPositiveButtonTitle(R.string.launch_browser_yes).
                    setNegativeButtonTitle(R.string.launch_browser_no).
                    build();
            // Registers this fragment and the request code as the dialog's target, and
            // onActivityResult checks that code.
            dialog.setTargetFragment(this, ProductManualsFragment.RESULT_WARN_LEAVING_APP_DIALOG_FRAGMENT);
            dialog.show(this.getFragmentManager(), ProductManualsFragment.WARN_LEAVING_APP_DIALOG_FRAGMENT);

        }

    }

    @Override
    protected void setupAdapter() {
        // Rebuilds the items first so that the new adapter starts with the current rows.
        buildListItems();

        ListAdapter adapter = new ProductManualsListAdapter(mListItems);
        mListView.setAdapter(adapter);
    }


    @Override
    protected void buildListItems() {

        // Without an appliance the list keeps its previous rows and the empty view is left
        // unchanged.
        if (mAppliance != null) {
            mListItems.clear();
            // Add in the appliance header, by default
            ProductManualListItem headerItem = new ProductManualListItem(ProductManualListItemType.APPLIANCE_HEADER);
            // The header is added when the model key is null or contains none of the six listed
            // keys, and any match hides it. Because && binds tighter than ||, a null key
            // short-circuits before any contains call. For example, a key containing
            // DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER gets no header.
            if(mAppliance.getDateModelKey() == null || !mAppliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO") && !mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") && !mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") && !mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") && !mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER") && !mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")){
                mListItems.add(headerItem);
            }

            // Stays empty unless the CMS file yields manuals, so a null key or an unreadable file
            // leads to the empty view.
            HashMap<String, ManualsLiteral> manualsMap = new HashMap<>();

            if (mAppliance != null && mAppliance.getDateModelKey() != null) {

                CMSModel model = WCloudUtils.readCMSFile(getActivity(), mAppliance.getDateModelKey());

                if(model!=null && model.getMobileLiterals()!=null){
                    Gson gson = new Gson();
                    Type type = new TypeToken<HashMap<String, ManualsLiteral>>() {}.getType();
                    // The manuals value is JSON for a map from key to manual. Gson returns null
                    // for null input, and the check below handles that case.
                    manualsMap = gson.fromJson(model.getMobileLiterals().getManuals(), type);
                }
            }

            // In this case only the optional header row is in the list, and the no-manuals message
            // is shown through setEmptyView.
            if (manualsMap == null || manualsMap.isEmpty()) {
                setEmptyView(View.VISIBLE, getString(R.string.no_product_manuals));

            } else {                // Add in the individual manuals

                setEmptyView(View.GONE, "");
                // Rows follow HashMap iteration order, so manuals have no fixed order and the map
                // keys are dropped.
                for(ManualsLiteral documentItem: manualsMap.values()){
                    ProductManualListItem item = new ProductManualListItem(ProductManualListItemType.PRODUCT_MANUAL, documentItem);
                    mListItems.add(item);
                }
            }
        }



    }

    /**
     * One list row, made of its kind and, for manual rows, the manual. Header rows carry null as
     * the manual.
     */
    protected class ProductManualListItem {
        private ProductManualListItemType mType;
        private ManualsLiteral mManualsLiteral;

        public ProductManualListItem(ProductManualListItemType type) {
            this(type, null);
        }

        public ProductManualListItem(ProductManualListItemType type, ManualsLiteral documentItem) {
            mType = type;
            mManualsLiteral = documentItem;
        }

        public ProductManualListItemType getType() {
            return mType;
        }

        public ManualsLiteral getDocument() {
            return mManualsLiteral;
        }

    }

    protected class ProductManualsListAdapter extends ArrayAdapter<ProductManualListItem> {
        public ProductManualsListAdapter(List<ProductManualListItem> items) {
            // Resource id 0 is passed because getView is overridden for every row type and never
            // inflates from it.
            super(getActivity(), 0, items);
        }

        @Override
        public int getItemViewType(int position) {
            ProductManualListItem item = getItem(position);
            // Returns 0, 1 or 2, which stays below getViewTypeCount.
            return item.getType().ordinal();
        }

        @Override
        public int getViewTypeCount() {
            return ProductManualListItemType.values().length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Assume that there is an item for every position in the adapter
            ProductManualListItem item = getItem(position);

            ProductManualListItemType type = item.getType();

            switch (type) {
                case APPLIANCE_HEADER:
                    ApplianceOptionsHeaderListItemView headerView = ProductManualsFragment.this.getApplianceHeader(convertView, parent, mAppliance);

                    // FIXME: Set properly
                    headerView.setWifiRssi(-1, false);

                    return headerView;
                case PRODUCT_MANUAL:
                    // The cast of convertView inside getProductManual holds because ListView
                    // recycles views only within the same view type.
                    return getProductManual(convertView, parent, item.getDocument());
                case NO_PRODUCT_MAUNUALS:
                    // Builds a new TextView on every call and ignores convertView.
                    return getNoProductManualsView();
            }

            // We should never hit this
            return null;
        }

        private View getProductManual(View convertView, ViewGroup parent, ManualsLiteral documentItem) {
            ProductManualListItemView manualView = (ProductManualListItemView) convertView;
            if (manualView == null) {
                manualView = new ProductManualListItemView(getActivity());
            }

            manualView.setManualName(documentItem.getTitle());

            return manualView;
        }

        private View getNoProductManualsView(){
            TextView noProductManuals = new TextView(getContext());
            noProductManuals.setTextAppearance(getContext(), R.style.TableLayoutTextView);
            noProductManuals.setText(ProductManualsFragment.this.getResources().getString(R.string.no_product_manuals));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These padding values are in pixels, not density-independent units.
            noProductManuals.setPadding(0, 40, 0, 40);
            noProductManuals.setLayoutParams(layoutParams);
            noProductManuals.setGravity(Gravity.CENTER);
            return noProductManuals;
        }
    }
}
