/*
 * Binds the phone-login screen's views to a PhoneLoginViewModel held in mModel. setModel registers
 * the model as observed field 0 and marks it dirty, and later property changes arrive through
 * onFieldChange and onChangeModel, which turn each property id into one bit of mDirtyFlags.
 * executeBindings then snapshots and clears those bits and updates only the views whose bits are
 * set. The account and verifyCode fields are two-way: their inverse listeners push typed text back
 * into the model, while the nested listener classes forward clicks and the account's after-text
 * event to model methods. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.lantevik.app.water.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.vm.PhoneLoginViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 10 to 16 of the 17-slot
        // array that mapBindings fills; slots 0 to 9 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ccKey, 10);
        sViewsWithIds.put(R.id.tilAccount, 11);
        sViewsWithIds.put(R.id.tilVerifyCode, 12);
        sViewsWithIds.put(R.id.tvRead1, 13);
        sViewsWithIds.put(R.id.tvRead2, 14);
        sViewsWithIds.put(R.id.tvRead3, 15);
        sViewsWithIds.put(R.id.tvRead4, 16);
    }
    // listeners
    private OnClickListenerImpl6 mModelClickCheckedReadPrivacyAndroidViewViewOnClickListener;
    /**
     * Cached listener objects, created on the first pass that has a model and reused on every
     * later pass; setValue points each one at the current model.
     */
    private AfterTextChangedImpl mModelAccountTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private OnClickListenerImpl mModelClickCountryOpenAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mModelClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mModelClickLoginWechatAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mModelClickPrivacyPolicyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelClickSendCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelClickUserAgreementAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // account text -> model.phone
            String text = TextViewBindingAdapter.getTextString(account);
            // mModel is read when the edit happens, not when the listener is made, so text typed
            // while no model is set is not stored anywhere.
            PhoneLoginViewModel model = mModel;
            if (model != null) {
                model.setPhone(text);
            }
        }
    };
    private InverseBindingListener verifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // verifyCode text -> model.verifycode
            String text = TextViewBindingAdapter.getTextString(verifyCode);
            // Same rule as the account listener: the typed code reaches setVerifycode only while a
            // model is set.
            PhoneLoginViewModel model = mModel;
            if (model != null) {
                model.setVerifycode(text);
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor narrows it to 0x80 at once. Bits as used by
     * the masks in executeBindings: 0x1 model replaced, 0x2 enablePhone, 0x4 countryText, 0x8
     * enbleCodeButton, 0x10 codeButtonText, 0x20 enableSubmit, 0x40 checkedReadPrivacy, 0x80 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 17-slot array, putting bound views
        // at their own index and the id-only views at the indices from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields this binding tracks; only field 0, the model, is
        // used. Each slot is cast to the view type the parent constructor expects, so slot numbers
        // and layout must agree.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.account.setTag(null);
        this.cbReadPrivacy.setTag(null);
        this.codeButton.setTag(null);
        this.country.setTag(null);
        this.emailLoginForm.setTag(null);
        this.emailSignInButton.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvPrivacy.setTag(null);
        this.verifyCode.setTag(null);
        this.wechatSignInButton.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Must come last: it schedules the first full pass, and executeBindings uses the view
        // fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so only 0x80 is left. Every block in executeBindings tests a
        // mask that contains 0x80, so the next pass refreshes every view and also installs the
        // verifyCode text watcher, which no other bit triggers.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The work is deferred: the views change on the next executeBindings, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 left by invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 7 is accepted, the same id that setModel announces through
            // notifyPropertyChanged; any other id returns false so the caller can tell nothing was
            // applied.
            if (7 == variableId) {
                setModel((com.lantevik.app.water.ui.vm.PhoneLoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lantevik.app.water.ui.vm.PhoneLoginViewModel Model) {
        // Moves observation to the new model under local field 0, which is the id onFieldChange
        // switches on.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model-dependent mask, so a new model refreshes all views; only
            // the verifyCode watcher setup, whose mask is 0x80 alone, is left out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observable this binding registers; any other id is reported as
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lantevik.app.water.ui.vm.PhoneLoginViewModel) object, fieldId);
        }
        return false;
    }
    // Maps each changed model property id to its dirty bit.
    private boolean onChangeModel(com.lantevik.app.water.ui.vm.PhoneLoginViewModel Model, int fieldId) {
        // Id 0 sets 0x1, the same bit as setModel, so it refreshes every model-dependent view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // Each remaining id sets one bit, and executeBindings tests it together with 0x1 and
            // 0x80. Example: id 5 sets 0x20; 0x20 & 0xa1 is non-zero, so emailSignInButton's
            // enabled state is recomputed, while 0x20 & 0x81 is zero, so the text fields are left
            // as they are.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Returning false tells the caller that no rebind is needed for this id.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a change that arrives while views are being updated sets
        // fresh bits, which a later pass handles, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null: texts become null and every flag
        // false, so clearing the model empties the fields, unchecks the box and disables the
        // buttons and the account field.
        java.lang.String verifycode = null;
        java.lang.String countryText = null;
        boolean enablePhone = false;
        java.lang.String codeButtonText = null;
        com.lantevik.app.water.ui.vm.PhoneLoginViewModel model = mModel;
        boolean enbleCodeButton = false;
        boolean enableSubmit = false;
        boolean checkedReadPrivacy = false;
        OnClickListenerImpl4 modelClickLoginWechatAndroidViewView = null;
        java.lang.String phone = null;
        AfterTextChangedImpl modelAccountTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        OnClickListenerImpl3 modelClickLoginAndroidViewView = null;
        OnClickListenerImpl5 modelClickPrivacyPolicyAndroidViewView = null;
        OnClickListenerImpl1 modelClickUserAgreementAndroidViewView = null;
        OnClickListenerImpl2 modelClickSendCodeAndroidViewView = null;
        OnClickListenerImpl modelClickCountryOpenAndroidViewView = null;
        OnClickListenerImpl6 modelClickCheckedReadPrivacyAndroidViewView = null;

        // 0xff covers all eight bits, so with none set nothing is read from the model.
        if ((dirtyFlags & 0xffL) != 0) {

            // The listeners and the phone and verifycode texts depend only on which model is
            // bound, so they are read only for a new model or a full rebind; a single property
            // change never rewrites the two text fields.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (model != null) {
                        // read model::clickCountryOpen
                        if (mModelClickCountryOpenAndroidViewViewOnClickListener == null) {
                            // Each listener object is built once; later passes only re-aim it with
                            // setValue.
                            mModelClickCountryOpenAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        modelClickCountryOpenAndroidViewView = mModelClickCountryOpenAndroidViewViewOnClickListener.setValue(model);
                        // read model::clickUserAgreement
                        if (mModelClickUserAgreementAndroidViewViewOnClickListener == null) {
                            mModelClickUserAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        modelClickUserAgreementAndroidViewView = mModelClickUserAgreementAndroidViewViewOnClickListener.setValue(model);
                        // read model.phone
                        phone = model.getPhone();
                        // read model.verifycode
                        verifycode = model.getVerifycode();
                        // read model::clickLogin
                        if (mModelClickLoginAndroidViewViewOnClickListener == null) {
                            mModelClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        modelClickLoginAndroidViewView = mModelClickLoginAndroidViewViewOnClickListener.setValue(model);
                        // read model::clickLoginWechat
                        if (mModelClickLoginWechatAndroidViewViewOnClickListener == null) {
                            mModelClickLoginWechatAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        modelClickLoginWechatAndroidViewView = mModelClickLoginWechatAndroidViewViewOnClickListener.setValue(model);
                        // read model::clickPrivacyPolicy
                        if (mModelClickPrivacyPolicyAndroidViewViewOnClickListener == null) {
                            mModelClickPrivacyPolicyAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        }
                        modelClickPrivacyPolicyAndroidViewView = mModelClickPrivacyPolicyAndroidViewViewOnClickListener.setValue(model);
                        // read model::accountTextChange
                        if (mModelAccountTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                            mModelAccountTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl();
                        }
                        modelAccountTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = mModelAccountTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(model);
                        // read model::clickCheckedReadPrivacy
                        if (mModelClickCheckedReadPrivacyAndroidViewViewOnClickListener == null) {
                            mModelClickCheckedReadPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                        }
                        modelClickCheckedReadPrivacyAndroidViewView = mModelClickCheckedReadPrivacyAndroidViewViewOnClickListener.setValue(model);
                    }
            }
            // The send-code listener is read in the 0x89 block, not the 0x81 one, because the
            // adapter call below applies it together with enbleCodeButton.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model::clickSendCode
                        if (mModelClickSendCodeAndroidViewViewOnClickListener == null) {
                            mModelClickSendCodeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        modelClickSendCodeAndroidViewView = mModelClickSendCodeAndroidViewViewOnClickListener.setValue(model);
                        // read model.enbleCodeButton
                        enbleCodeButton = model.isEnbleCodeButton();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.enableSubmit
                        enableSubmit = model.isEnableSubmit();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.codeButtonText
                        codeButtonText = model.getCodeButtonText();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (model != null) {
                        // read model.enablePhone
                        enablePhone = model.isEnablePhone();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.countryText
                        countryText = model.getCountryText();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.checkedReadPrivacy
                        checkedReadPrivacy = model.isCheckedReadPrivacy();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {

            // Runs for enablePhone (0x2), a new model or a full rebind.
            this.account.setEnabled(enablePhone);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // writing back the value the inverse listener just stored does not disturb the user's
            // typing.
            TextViewBindingAdapter.setText(this.account, phone);
            // Installs the account's two-way watcher: the after-text callback goes to
            // model.accountTextChange, and accountandroidTextAttrChanged copies the text into
            // model.phone.
            TextViewBindingAdapter.setTextWatcher(this.account, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, modelAccountTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, accountandroidTextAttrChanged);
            // With no model these listener locals are still null, so the views receive null
            // listeners.
            AppBindingAdpater.setOnClickListener(this.cbReadPrivacy, modelClickCheckedReadPrivacyAndroidViewView);
            AppBindingAdpater.setOnClickListener(this.country, modelClickCountryOpenAndroidViewView);
            AppBindingAdpater.setOnClickListener(this.emailSignInButton, modelClickLoginAndroidViewView);
            AppBindingAdpater.setOnClickListener(this.tvAgreement, modelClickUserAgreementAndroidViewView);
            AppBindingAdpater.setOnClickListener(this.tvPrivacy, modelClickPrivacyPolicyAndroidViewView);
            TextViewBindingAdapter.setText(this.verifyCode, verifycode);
            AppBindingAdpater.setOnClickListener(this.wechatSignInButton, modelClickLoginWechatAndroidViewView);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The box has no inverse listener: a tap is forwarded to clickCheckedReadPrivacy, and
            // the model's value is written back here on the next pass that sees 0x40.
            CompoundButtonBindingAdapter.setChecked(this.cbReadPrivacy, checkedReadPrivacy);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.codeButton.setEnabled(enbleCodeButton);
            // enbleCodeButton is passed both as the enabled state above and as the clickable flag
            // here, so the button's clickability follows the same model value.
            ViewBindingAdapter.setOnClick(this.codeButton, modelClickSendCodeAndroidViewView, enbleCodeButton);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.codeButton, codeButtonText);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.country, countryText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Runs for enableSubmit (0x20), a new model or a full rebind.
            this.emailSignInButton.setEnabled(enableSubmit);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // This watcher does not depend on the model, so it is installed only on a full rebind;
            // its inverse listener looks up mModel at each edit.
            TextViewBindingAdapter.setTextWatcher(this.verifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, verifyCodeandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.lantevik.app.water.ui.vm.PhoneLoginViewModel value;
        /**
         * Returns null for a null model, so a caller gets no listener instead of one whose onClick
         * would dereference null.
         */
        public OnClickListenerImpl6 setValue(com.lantevik.app.water.ui.vm.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In the shown code value is always non-null when this object is given to a view,
            // because setValue is only called inside a model != null check.
            this.value.clickCheckedReadPrivacy(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lantevik.app.water.ui.vm.PhoneLoginViewModel value;
        public OnClickListenerImpl1 setValue(com.lantevik.app.water.ui.vm.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on tvAgreement to the model.
            this.value.clickUserAgreement(arg0);
        }
    }
    /**
     * After-text hook for the account field; it hands the Editable to accountTextChange, and the
     * inverse listener on the same watcher updates phone as well.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.lantevik.app.water.ui.vm.PhoneLoginViewModel value;
        public AfterTextChangedImpl setValue(com.lantevik.app.water.ui.vm.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // value is set before this object reaches the watcher, by the same non-null check as
            // the click listeners.
            this.value.accountTextChange(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lantevik.app.water.ui.vm.PhoneLoginViewModel value;
        public OnClickListenerImpl setValue(com.lantevik.app.water.ui.vm.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on the country view to the model.
            this.value.clickCountryOpen(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.lantevik.app.water.ui.vm.PhoneLoginViewModel value;
        public OnClickListenerImpl5 setValue(com.lantevik.app.water.ui.vm.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on tvPrivacy to the model.
            this.value.clickPrivacyPolicy(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lantevik.app.water.ui.vm.PhoneLoginViewModel value;
        public OnClickListenerImpl2 setValue(com.lantevik.app.water.ui.vm.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while the code button is clickable, because the adapter call that
            // installs it also applies enbleCodeButton as the clickable flag.
            this.value.clickSendCode(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lantevik.app.water.ui.vm.PhoneLoginViewModel value;
        public OnClickListenerImpl3 setValue(com.lantevik.app.water.ui.vm.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on emailSignInButton to the model.
            this.value.clickLogin(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lantevik.app.water.ui.vm.PhoneLoginViewModel value;
        public OnClickListenerImpl4 setValue(com.lantevik.app.water.ui.vm.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on wechatSignInButton to the model.
            this.value.clickLoginWechat(arg0);
        }
    }
}
