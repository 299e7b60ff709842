/*
 * Collects a user's registration details, checks them, and passes the filled UserRegisterData and
 * social token to OnBoardingActivity's password step. The gender, date-of-birth and
 * province/district/sub-district fields open dialogs instead of taking typed text. Geo lists
 * arrive from ItemListLoader through onItemsLoaded, which builds a dialog whose pick writes both
 * the clicked field and ids in registerData. The field and level are taken from lastClickedField
 * and its tag, which onClick sets right after asking for the list. Protected helpers let
 * subclasses prefill from a social profile, set titles, show address fields and lock the form.
 * onViewCreated creates the widgets, loader and registerData, so the other methods rely on it
 * having run.
 */
package com.beldevex.smartfarm.view.login;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.account.ItemListListener;
import com.beldevex.smartfarm.account.ItemListLoader;
import com.beldevex.smartfarm.model.dataObject.ItemNameList;
import com.beldevex.smartfarm.model.dataObject.UserProfile;
import com.beldevex.smartfarm.model.dataObject.UserRegisterData;
import com.google.android.material.textfield.TextInputEditText;
import com.sfie451.app.R;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * handle UI and EVENT of register form
 */
public class RegisterFormFragment extends BaseFragment implements View.OnClickListener,
        ItemListListener
{
    /**
     * Loads the geo lists for levels 1, 2 and 3 and keeps the province and district ids set from
     * dialog picks and from populateForm.
     */
    private ItemListLoader geoPresenter;
    private TextInputEditText
            nameInput,   // first name text
            surnameInput,    // last name text
            genderInput,    // gender text
            dobInput,    // date text
            addressInput,   // address text
            zipcodeInput,   // zip text
            emailInput,   // email text
            mobileInput, // mobile text
            provinceInput,     // province text
            districtInput,      // district text
            subDistrictInput;        // sub distinct text
    /**
     * Set in onClick just after a geo list is requested; showSelectionDialog reads it and its tag
     * when the list arrives.
     */
    private TextInputEditText lastClickedField; // temp place hold for last clicked field to bind data
    /**
     * Created empty in onViewCreated; dialog picks and validateAndFill fill it in place, and
     * populateForm may swap in a new detail object.
     */
    private UserRegisterData registerData;
    private TextView titleView,
            subtitleView;
    private Button confirmButton;
    /**
     * Stays null when the fragment has no arguments; otherwise it defaults to "".
     */
    private String socialToken;

    /**
     * show selection dialog
     * @param adapter data list
     * @param items item selection objects
     */
    private void showSelectionDialog(final ArrayAdapter<String> adapter,final List<ItemNameList.DataBean> items)
    {
        // If the fragment is detached or no geo field was clicked, the loaded list is dropped
        // without a dialog.
        if(getContext() != null && lastClickedField != null)
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            // The tag holds the header string that onClick stored, so it serves both as the dialog
            // title and as the key for the geo level.
            final String title = String.valueOf(lastClickedField.getTag());
            alertDialog.setTitle(title);
            alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
            alertDialog.setAdapter(adapter, new DialogInterface.OnClickListener()
            {

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // The index which lines up with items because onItemsLoaded adds one name per
                    // item, in the same order.
                    String item = adapter.getItem(which);
                    lastClickedField.setText(item);
                    int id = items.get(which).getId();
                    // case province
                    if(title.matches(getString(R.string.header_province)))
                    {
                        // The id is recorded both on the loader and in the model; the district and
                        // sub-district fields are then emptied and their ids set back to 0.
                        geoPresenter.setProvinceId(id);
                        registerData.getDetail().setProvinceId(id);
                        // A new province clears the district and sub-district picked under the old one.
                        districtInput.setText("");
                        subDistrictInput.setText("");
                        // An id of 0 marks a level as unset; validateAndFill rejects the form when
                        // the province id is 0.
                        registerData.getDetail().setDistrictId(0);
                        registerData.getDetail().setSubDistrictId(0);
                    }
                    // case distinct
                    else if(title.matches(getString(R.string.header_district)))
                    {
                        // Picking a district keeps the province but clears the sub-district field
                        // and id.
                        geoPresenter.setDistrictId(id);
                        registerData.getDetail().setDistrictId(id);
                        subDistrictInput.setText("");
                        registerData.getDetail().setSubDistrictId(0);
                    }
                    else registerData.getDetail().setSubDistrictId(id); // case city
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Date picker dialog that writes the chosen date to a text field
     */
    public static class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener
    {
        private TextInputEditText targetField;
        /**
         * Must be called before show; if it isn't, onDateSet writes nothing.
         */
        void setTargetField(TextInputEditText editTextActivity) { targetField = editTextActivity; }

        // get date on client date and set to picker
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            // Today is both the starting date and the latest date that can be picked, so no future
            // date can be chosen.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(Objects.requireNonNull(getActivity()),
                    android.R.style.Theme_Holo_Light_Dialog, this, year, month, day);
            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            return dialog;
        }

        // do something with the date chosen by the user
        @Override
        @SuppressLint("DefaultLocale")
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            if(targetField != null)
                targetField.setText(String.format("%d-%02d-%02d",year,month+1,day));
        }
    }

    /**
     * show date picker dialog
     */
    private void showDatePicker(TextInputEditText editText)
    {
        DatePickerFragment picker = new DatePickerFragment();
        picker.setTargetField(editText);
        // When detached, the picker is not shown.
        if(getActivity() != null)
            picker.show(getActivity().getSupportFragmentManager(),"datePicker"); }

    /**
     * load geo list from server
     * @param itemList list id
     */
    private void loadGeoItems(int itemList)
    {
        // The loading indicator shown here is hidden by either onItemsLoaded or onItemsError.
        showLoading(getContext());
        geoPresenter.loadItems(itemList);
    }

    /**
     * Show gender selection
     */
    private void showGenderDialog(final TextInputEditText target)
    {
        if(getContext() != null && target != null)
        {
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), android.R.layout.simple_list_item_1);
            // Index which is applied to both gender_list and gender_list_api, so the display array
            // and the API array must have matching order and length.
            adapter.addAll(getResources().getStringArray(R.array.gender_list)); // gen gender list
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setTitle(getString(R.string.header_gender)); // set title
            alertDialog.setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); } // cancel
            });
            alertDialog.setAdapter(adapter, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) // press select
                {
                    String item = adapter.getItem(which); // get gender name
                    target.setText(item); // set to field
                    String[] genderListApi = getResources().getStringArray(R.array.gender_list_api);
                    // Gender is stored in the model only here; validateAndFill does not copy the
                    // gender field.
                    registerData.getDetail().setGender(genderListApi[which]); // update model for gender send api
                }
            });
            alertDialog.show(); // show dialog
        }
    }

    /**
     * show other fields on the form
     * @param view form view
     */
    protected void showAddressFields(View view)
    {
        // Only makes these layouts visible; nothing in this class hides them again.
        view.findViewById(R.id.text_gender_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.text_address_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.text_city_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.text_dis_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.text_dob_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.text_zip_layout).setVisibility(View.VISIBLE);

    }

    /**
     * set title and subtitle
     * @param title title of login
     * @param subtitle subtitle of this layout
     */
    protected void setTitles(String title,String subtitle)
    {
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    /**
     * Exposed so subclasses can change the confirm button.
     */
    protected Button getConfirmButton() { return confirmButton; }

    /**
     * Returns the same object this fragment fills in, not a copy.
     */
    protected UserRegisterData getRegisterData() { return registerData; }

    /**
     * this method when data from server prepare
     * @param data data for names and ids
     * @param itemId id of this data format item,distinct,city
     */
    @Override
    public void onItemsLoaded(List<ItemNameList.DataBean> data, int itemId)
    {
        // create adapter
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), android.R.layout.simple_list_item_1);
        hideLoading(); // hide loading
        // One Thai name is added per item, in list order, so dialog positions map back to data
        // indexes.
        for(ItemNameList.DataBean item : data) { adapter.add(item.getName().getTh()); } // insert lists of geo to adapter with thai name
        showSelectionDialog(adapter,data); // show to UI
    }

    /**
     * disable form input if current user register by social
     * @param enableFlag flag to enable disable form
     */
    protected void setFormEnabled(boolean enableFlag)
    {
        // The same colour is used whether the form is enabled or disabled.
        int color = androidx.core.content.ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.textFromHeader);
        // INVISIBLE hides the button but keeps its space in the layout.
        if(enableFlag) confirmButton.setVisibility(View.VISIBLE);
        else confirmButton.setVisibility(View.INVISIBLE);

        nameInput.setEnabled(enableFlag);
        nameInput.setTextColor(color);

        surnameInput.setEnabled(enableFlag);
        surnameInput.setTextColor(color);
        genderInput.setEnabled(enableFlag);
        genderInput.setTextColor(color);
        dobInput.setEnabled(enableFlag);
        dobInput.setTextColor(color);
        addressInput.setEnabled(enableFlag);
        addressInput.setTextColor(color);
        zipcodeInput.setEnabled(enableFlag);
        zipcodeInput.setTextColor(color);
        emailInput.setEnabled(enableFlag);
        emailInput.setTextColor(color);
        // The mobile field is always disabled, whatever the flag, and its colour is left
        // unchanged.
        mobileInput.setEnabled(false);
        provinceInput.setEnabled(enableFlag);
        provinceInput.setTextColor(color);
        districtInput.setEnabled(enableFlag);
        districtInput.setTextColor(color);
        subDistrictInput.setEnabled(enableFlag);
        subDistrictInput.setTextColor(color);
    }

    /**
     * validate and copy field to model registerData
     * @param userRegisterData model to validate
     */
    protected boolean validateAndFill(UserRegisterData userRegisterData)
    {
        EditText incompleteField;
        // A value of 0 means no error was found; each failing branch sets a string id.
        int errorString = 0;
        String name = Objects.requireNonNull(nameInput.getText()).toString();
        String surname = Objects.requireNonNull(surnameInput.getText()).toString();
        String dob = Objects.requireNonNull(dobInput.getText()).toString();
        String address = Objects.requireNonNull(addressInput.getText()).toString();
        String zip = Objects.requireNonNull(zipcodeInput.getText()).toString();
        String email = Objects.requireNonNull(emailInput.getText()).toString();
        String mobile = Objects.requireNonNull(mobileInput.getText()).toString();

        // validate registerData
        if(name.isEmpty())
        {
            // The checks run in order: name, surname, province. Only the first failing field gets
            // an error mark.
            incompleteField =  nameInput;
            errorString = R.string.error_no_name;
        }
        else if(surname.isEmpty())
        {
            incompleteField = surnameInput;
            errorString = R.string.error_no_surname;
        }
        else if(userRegisterData.getDetail().getProvinceId() == 0)
        {
            // The province is checked by its id, which only a dialog pick or populateForm sets,
            // not by the field's text.
            incompleteField = provinceInput;
            errorString = R.string.error_no_province;
        } else
        {
            // fill user input to register object (for send server)
            userRegisterData.setFirstName(name);
            userRegisterData.setLastName(surname);
            // Birthday, address and postcode go into the detail object; gender and geo ids are
            // already there from the dialogs or populateForm.
            userRegisterData.getDetail().setBirthday(dob);
            userRegisterData.getDetail().setAddress(address);
            userRegisterData.getDetail().setPostcode(zip);
            userRegisterData.setEmail(email);
            // The mobile field's text becomes the login, and it may be empty.
            userRegisterData.setLogin(mobile);
            return true;
        }
        // Every path that reaches this line has set both incompleteField and errorString.
        if(errorString != 0) // has validate error
            incompleteField.setError(getString(errorString));
        return false;
    }

    /**
     * this method call when the social login is success
     * and put account item to fields
     * @param socialAccount account row object
     */
    protected void populateForm(UserProfile socialAccount)
    {
        // Assumes getData() is non-null; the form fields are filled first, then the model.
        nameInput.setText(socialAccount.getData().getFirstName());
        surnameInput.setText(socialAccount.getData().getLastName());

        if(socialAccount.getData().getUserDetail() != null)
        {
            genderInput.setText(socialAccount.getData().getUserDetail().getGender());
            dobInput.setText(socialAccount.getData().getUserDetail().getBirthday().split("T")[0]);
            addressInput.setText(socialAccount.getData().getUserDetail().getAddress());
            zipcodeInput.setText(socialAccount.getData().getUserDetail().getPostcode());
            provinceInput.setText(socialAccount.getData().getUserDetail().getGeo().getProvince().getTh());
            districtInput.setText(socialAccount.getData().getUserDetail().getGeo().getDistrict().getTh());
            subDistrictInput.setText(socialAccount.getData().getUserDetail().getGeo().getSubDistrict().getTh());
        }

        emailInput.setText(socialAccount.getData().getEmail());
        mobileInput.setText(socialAccount.getData().getUsername());

        // register data
        registerData.setFirstName(socialAccount.getData().getFirstName());
        registerData.setLastName(socialAccount.getData().getLastName());
        registerData.setEmail(socialAccount.getData().getEmail());
        registerData.setLogin(socialAccount.getData().getUsername());
        if(socialAccount.getData().getUserDetail() != null)
        {
            // A new detail object replaces the existing one. When the profile has no user detail,
            // the old detail stays, with province id 0 unless a dialog has set it.
            UserRegisterData.DetailBean detailBean = new UserRegisterData.DetailBean();
            detailBean.setAddress(socialAccount.getData().getUserDetail().getAddress());
            detailBean.setBirthday(socialAccount.getData().getUserDetail().getBirthday());
            detailBean.setGender(socialAccount.getData().getUserDetail().getGender());
            detailBean.setProvinceId(socialAccount.getData().getUserDetail().getProvinceId());
            detailBean.setDistrictId(socialAccount.getData().getUserDetail().getDistrictId());
            detailBean.setSubDistrictId(socialAccount.getData().getUserDetail().getSubDistrictId());
            detailBean.setPostcode(socialAccount.getData().getUserDetail().getPostcode());
            registerData.setDetail(detailBean);

            // set id for geo load
            geoPresenter.setProvinceId(socialAccount.getData().getUserDetail().getProvinceId());
            // Puts the profile's province and district ids on the loader, the same way dialog
            // picks do.
            geoPresenter.setDistrictId(socialAccount.getData().getUserDetail().getDistrictId());
        }
    }

    /**
     * this method if server error or any error occur when loading items
     * @param errorMessage error text message from server
     * @param code error code
     */
    @Override
    public void onItemsError(String errorMessage, int code)
    {
        // The failure is logged, the spinner from loadGeoItems is hidden, and the message and code
        // are shown.
        Log.d("RegisterFormFragment",errorMessage+" "+code);
        hideLoading(); // hide loading
        showError(getContext(),errorMessage+"("+code+")"); // show error
    }

    /**
     * handle widget click
     * @param view clicked view
     */
    @Override
    public void onClick(View view)
    {
        // Only the three geo cases assign this; every other case returns before it is used.
        int title;
        switch (view.getId())
        {
            case R.id.bt_confirm_register: // validate and go to password screen
                // On success the geo fields' text is cleared before moving on, but their ids stay
                // in registerData.
                if(validateAndFill(registerData) )
                {
                    // clear geo fields
                    provinceInput.setText("");
                    districtInput.setText("");
                    subDistrictInput.setText("");

                    if(getActivity() != null)
                        ((OnBoardingActivity)getActivity()).showPasswordFragment(registerData,socialToken);
                }
                else showError(getContext(),getString(R.string.error_user_input));
                // Returning here skips the tag and lastClickedField setup at the end.
                return ;

            // show date picker
            case R.id.et_dob:
                // Clears an earlier error before the picker opens.
                dobInput.setError(null);
                showDatePicker((TextInputEditText) view);
                return;

            // show gender selection
            case R.id.et_gender:
                genderInput.setError(null);
                showGenderDialog((TextInputEditText) view);
                return;

            // province selection
            case R.id.et_province: loadGeoItems(1); title = R.string.header_province; break;
            // distinct selection
            case R.id.et_district:
                // This checks the province text, not the id, so text filled in by populateForm is
                // enough to open districts.
                if(Objects.requireNonNull(provinceInput.getText()).toString().isEmpty())
                {
                    provinceInput.setError(getString(R.string.error_no_province));
                    return;
                }
                // The list is requested before the tag and lastClickedField are set below;
                // showSelectionDialog reads them only when onItemsLoaded fires.
                loadGeoItems(2);
                title = R.string.header_district;
                break;

            // city selection
            case R.id.et_city:
                // A sub-district needs province text and then district text; the first one missing
                // gets the error, and no list is loaded.
                if(Objects.requireNonNull(provinceInput.getText()).toString().isEmpty())
                {
                    provinceInput.setError(getString(R.string.error_no_province));
                    return;
                }
                if(Objects.requireNonNull(districtInput.getText()).toString().isEmpty())
                {
                    districtInput.setError(getString(R.string.error_no_distinct));
                    return;
                }
                loadGeoItems(3);
                title = R.string.header_city;
                break;

            // Clicks from any other view are ignored.
            default: return;
        }
        // Stores the header string that showSelectionDialog uses as the title and as the level
        // key.
        view.setTag(getString(title));
        lastClickedField = (TextInputEditText)view;
        // Clears any earlier "no province" or "no district" error on the field just clicked.
        lastClickedField.setError(null);
    }

    /**
     * inflate dependencies
     * @param inflater inflater object
     * @param container container view
     * @param savedInstanceState save state view
     * @return view inflated
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
       return inflater.inflate(R.layout.fragment_register_form, container, false);
    }

    /**
     * method set on click listener
     * @param view view created
     * @param savedInstanceState for instance state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // set widgets
        nameInput = (TextInputEditText) view.findViewById(R.id.et_name);
        // The casts assume these ids are TextInputEditText in fragment_register_form.
        surnameInput = (TextInputEditText) view.findViewById(R.id.et_surname);
        genderInput = (TextInputEditText) view.findViewById(R.id.et_gender);
        dobInput = (TextInputEditText) view.findViewById(R.id.et_dob);
        addressInput = (TextInputEditText) view.findViewById(R.id.et_address);
        zipcodeInput = (TextInputEditText) view.findViewById(R.id.et_zipcode);
        emailInput = (TextInputEditText) view.findViewById(R.id.et_email);
        mobileInput = (TextInputEditText) view.findViewById(R.id.et_mobile);
        provinceInput = (TextInputEditText) view.findViewById(R.id.et_province);
        districtInput = (TextInputEditText) view.findViewById(R.id.et_district);
        subDistrictInput = (TextInputEditText) view.findViewById(R.id.et_city);
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        confirmButton = view.findViewById(R.id.bt_confirm_register);

        // set listener
        confirmButton.setOnClickListener(this);
        dobInput.setOnClickListener(this);
        genderInput.setOnClickListener(this);
        provinceInput.setOnClickListener(this);
        districtInput.setOnClickListener(this);
        subDistrictInput.setOnClickListener(this);

        // This fragment listens to the loader, so loaded lists come back through onItemsLoaded or
        // onItemsError.
        geoPresenter = new ItemListLoader(getContext(),this);// set presenter
        // create instance to prevent NPE
        registerData = new UserRegisterData();

        // Without arguments socialToken stays null, and that null is what gets passed to
        // showPasswordFragment.
        if(getArguments() != null)
            socialToken = getArguments().getString("socialToken","");
    }
}
