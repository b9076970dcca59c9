/*
 * Builds a mixed list of payment rows (credit cards, bank accounts, "add" buttons, empty-state
 * texts and section titles) for a RecyclerView from a list of BaseType items. Each BaseType
 * subclass reports a view-type code. The adapter uses that code both to inflate the matching
 * holder in onCreateViewHolder and to pick the binding branch in onBindViewHolder, so an item and
 * its holder always agree. Click and primary-toggle listeners are attached once per created view
 * and read the holder's current item at event time. They forward allowed actions to the shared
 * CreditCardClickListener, which may be set or replaced at any time through setListener.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.AddPaymentMethodViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.BankAccountViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.CreditCardViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.EmptyViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.PaymentsEmptyViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.PaymentsSectionTitleHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class CreditCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read at event time by the row lambdas and passed to some holders while binding, so a
     * listener set after rows exist still receives clicks; while it is null, clicks are ignored.
     */
    private CreditCardClickListener listener;
    /**
     * Holds the application context when one is given, so inflating rows does not keep the
     * caller's context alive; a null argument is stored as null.
     */
    private Context context;

    /**
     * View-type codes shared by getViewType, getItemViewType and both switches; BaseType itself
     * returns -1, which matches none of them and falls to the default layout.
     */
    public static final int CREDIT_CARD = 0;
    public static final int BANK_ACCOUNT = 1;
    public static final int ADD_NEW_PAYMENT_TYPE = 2;
    public static final int EMPTY_TEXT = 3;
    public static final int EMPTY_TEXT_WITH_ICON = 4;
    public static final int SECTION_TITLE = 5;


    /**
     * Backing list for every position-based call; getItemViewType, getItem and getItemId index it
     * directly and throw for out-of-range positions.
     */
    private List<BaseType> viewTypes = new ArrayList<>();

    public CreditCardAdapter(Context context) {
        this.context = context;
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The returned holder class must match the code, because onBindViewHolder casts the holder
        // purely from the item's view type.
        switch (viewType) {
            case ADD_NEW_PAYMENT_TYPE:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_add_payment_method, viewGroup, false);
                holder = new AddPaymentMethodViewHolder(view);
                break;
            case CREDIT_CARD:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_credit_card, viewGroup, false);
                CreditCardViewHolder creditCardViewHolder = new CreditCardViewHolder(view);
                // The listeners below look up the card through the holder when an event fires
                // instead of capturing a card now, so one listener serves whatever card the holder
                // currently shows.
                View mainClickableArea = view.findViewById(R.id.main);
                RadioButton radioButton = view.findViewById(R.id.card_primary);
                // setChecked inside this listener fires it again only if the checked state
                // actually changes, and the repeated call takes the same branch without changing
                // it again, so there is no loop.
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (creditCardViewHolder.getCreditCard() == null) {
                        return;
                    }
                    // A primary card's button is forced back on, so the user cannot uncheck the
                    // current primary by tapping it.
                    if (creditCardViewHolder.getCreditCard().isPrimary()) {
                        radioButton.setChecked(true);
                        return;
                    }
                    // Unsupported or expired cards can never become primary; the button is reset
                    // to unchecked before any listener call.
                    if (creditCardViewHolder.getCreditCard().isCardUnsupported() || creditCardViewHolder.getCreditCard().isCardExpired()) {
                        radioButton.setChecked(false);
                        return;
                    }
                    // Only a transition to checked requests the change; unchecking an ordinary
                    // card does nothing beyond the state change.
                    if (listener != null && isChecked) {
                        listener.setCreditCardAsPrimary(creditCardViewHolder.getCreditCard());
                    }
                });
                // Row taps follow the same eligibility rule as the radio button: no card, or an
                // unsupported or expired card, ends the tap silently.
                mainClickableArea.setOnClickListener(v -> {
                    if (creditCardViewHolder.getCreditCard() == null) {
                        return;
                    }
                    if (creditCardViewHolder.getCreditCard().isCardUnsupported() || creditCardViewHolder.getCreditCard().isCardExpired()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onCreditCardClicked(creditCardViewHolder.getCreditCard());
                    }
                });
                holder = creditCardViewHolder;
                break;
            case BANK_ACCOUNT:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_bank_account, viewGroup, false);
                BankAccountViewHolder bankAccountViewHolder = new BankAccountViewHolder(view);
                RadioButton bankRadioButton = view.findViewById(R.id.bank_primary);
                // Same rules as the credit card button, using the account's public flags instead
                // of getter methods.
                bankRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (bankAccountViewHolder.getBankAccount() == null) {
                        return;
                    }
                    if (bankAccountViewHolder.getBankAccount().isPrimary) {
                        bankRadioButton.setChecked(true);
                        return;
                    }
                    // Any of the three flags (insufficient funds, update required, unsupported
                    // bank) blocks the account from becoming primary.
                    if (bankAccountViewHolder.getBankAccount().insufficientFunds ||
                            bankAccountViewHolder.getBankAccount().updateRequired ||
                            bankAccountViewHolder.getBankAccount().bankUnsupported) {
                        bankRadioButton.setChecked(false);
                        return;
                    }
                    if (listener != null && isChecked) {
                        listener.setBankAccountAsPrimary(bankAccountViewHolder.getBankAccount());
                    }
                });
                // The account row is tappable only when none of the blocking flags is set; the
                // click lambda checks the same three flags as the radio button.
                view.findViewById(R.id.main).setOnClickListener(v -> {
                    if (bankAccountViewHolder.getBankAccount() == null) {
                        return;
                    }
                    if (bankAccountViewHolder.getBankAccount().insufficientFunds ||
                            bankAccountViewHolder.getBankAccount().updateRequired ||
                            bankAccountViewHolder.getBankAccount().bankUnsupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onBankAccountClicked(bankAccountViewHolder.getBankAccount());
                    }
                });
                holder = bankAccountViewHolder;
                break;
            case EMPTY_TEXT_WITH_ICON:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_credit_card_empty, viewGroup, false);
                holder = new EmptyViewHolder(view);
                break;
            case EMPTY_TEXT:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_payments_empty, viewGroup, false);
                holder = new PaymentsEmptyViewHolder(view);
                break;
            case SECTION_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_payments_section_title, viewGroup, false);
                holder = new PaymentsSectionTitleHolder(view);
                break;
            // Also covers BaseType's -1 code; these rows get an empty holder and no case in
            // onBindViewHolder, so nothing is bound to them.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_empty, viewGroup, false);
                holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a stale position arriving after the list has shrunk, making the bind a
        // no-op instead of an exception.
        if (position < 0 || position >= viewTypes.size()) return;

        BaseType currentBaseType = viewTypes.get(position);
        // EMPTY_TEXT_WITH_ICON has no case here; its layout is shown as inflated without binding
        // any data.
        switch (currentBaseType.getViewType()) {
            case CREDIT_CARD:
                // The instanceof check skips binding when an item reports this code but is not the
                // expected subclass, so the cast below cannot fail.
                if (currentBaseType instanceof CreditCardType) {
                    ((CreditCardViewHolder) holder).bindItem(((CreditCardType) currentBaseType).getCreditCard());
                }
                break;
            case BANK_ACCOUNT:
                if (currentBaseType instanceof BankAccountType) {
                    ((BankAccountViewHolder) holder).bindItem(((BankAccountType) currentBaseType).getBankAccount(), listener);
                }
                break;
            case ADD_NEW_PAYMENT_TYPE:
                if (currentBaseType instanceof AddNewPaymentType) {
                    ((AddPaymentMethodViewHolder) holder).bindItem(((AddNewPaymentType) currentBaseType).option, listener);
                }
            case EMPTY_TEXT:
                if (currentBaseType instanceof EmptyTextType) {
                    ((PaymentsEmptyViewHolder) holder).bindItem(((EmptyTextType) currentBaseType).emptyText);
                }
                break;
            case SECTION_TITLE:
                if (currentBaseType instanceof SectionTitleType) {
                    ((PaymentsSectionTitleHolder) holder).bindItem(((SectionTitleType) currentBaseType).titleText);
                }
                break;
        }
    }

    /**
     * Replaces the contents in place rather than swapping the list reference, then redraws every
     * row; a null argument throws from addAll after the old items are already cleared.
     */
    public synchronized void setViewTypes(List<BaseType> newViewTypes) {
        viewTypes.clear();
        viewTypes.addAll(newViewTypes);
        notifyDataSetChanged();
    }

    /**
     * The position must be valid or List.remove throws; only the one row is animated out, and the
     * rows below shift up by one.
     */
    public void removeItem(int position) {
        viewTypes.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Wraps the card in a new CreditCardType at the given index; for example, after removeItem(2),
     * restoreItem(card, 2) puts it back where it was. The index may equal the current size to
     * append.
     */
    public void restoreItem(CreditCard item, int position) {
        CreditCardType creditCardType = new CreditCardType(item);
        viewTypes.add(position, creditCardType);
        notifyItemInserted(position);
    }

    /**
     * Uses the item's hashCode, which for the typed items is derived from their single field, so
     * equal items give equal ids.
     */
    @Override
    public long getItemId(int position) {
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position).getViewType();
    }

    public BaseType getItem(int position) {
        return viewTypes.get(position);
    }

    public void setListener(CreditCardClickListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter itself calls only onCreditCardClicked, onBankAccountClicked and the two
     * set...AsPrimary methods; the same listener is also handed to the bank-account and
     * add-payment holders while binding.
     */
    public interface CreditCardClickListener {
        void onCreditCardClicked(CreditCard creditCard);
        void onBankAccountClicked(BankAccount bankAccount);
        void setCreditCardAsPrimary(CreditCard creditCard);
        void setBankAccountAsPrimary(BankAccount bankAccount);
        void onRelinkBankAccountClicked(BankAccount bankAccount);
        void onAddCreditCardButtonClicked();
        void onAddBankAccountButtonClicked();
        void onAddNewPaymentMethodClicked();
    }

    /**
     * Root of the row models; subclasses return their own view-type code and extend equals by
     * first calling this one.
     */
    public static class BaseType {
        public int getViewType() {
            return -1;
        }
        @Override
        @CallSuper public boolean equals(@Nullable Object object) {
            // Accepts any BaseType, so a subclass's equals gets its real answer from its own type
            // check and field comparison.
            return object instanceof BaseType;
        }
    }

    public static class EmptyTextWithIconType extends BaseType {
        /**
         * This constant is the same for every instance, so all EmptyTextWithIconType objects are
         * equal to one another and share one hash.
         */
        public final String TYPE = "NoCreditCardType";

        @Override
        public boolean equals(@Nullable Object object) {
            if (!super.equals(object)) {
                return false;
            }
            if (!(object instanceof EmptyTextWithIconType)) {
                return false;
            }
            EmptyTextWithIconType that = (EmptyTextWithIconType) object;
            return safeEquals(that.TYPE, TYPE);
        }

        @Override
        public int hashCode() {
            return hash(TYPE);
        }

        @Override
        public int getViewType() {
            return EMPTY_TEXT_WITH_ICON;
        }
    }

    /**
     * Equality and hash depend on the wrapped card alone, so two wrappers of equal cards compare
     * equal.
     */
    public static class CreditCardType extends BaseType {
        private CreditCard creditCard;

        public CreditCardType(CreditCard creditCard) {
            this.creditCard = creditCard;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (!super.equals(object)) {
                return false;
            }
            if (!(object instanceof CreditCardType)) {
                return false;
            }
            CreditCardType that = (CreditCardType) object;
            return safeEquals(that.creditCard, creditCard);
        }

        @Override
        public int hashCode() {
            return hash(creditCard);
        }

        public CreditCard getCreditCard() {
            return creditCard;
        }

        /**
         * Changing the card in place also changes this item's hashCode, and with it the id that
         * getItemId reports for its row.
         */
        public void setCreditCard(CreditCard creditCard) {
            this.creditCard = creditCard;
        }

        @Override
        public int getViewType() {
            return CREDIT_CARD;
        }
    }

    /**
     * Mirrors CreditCardType for bank accounts, but offers no setter, so the wrapped account is
     * fixed at construction.
     */
    public static class BankAccountType extends BaseType {
        private BankAccount bankAccount;

        public BankAccountType(BankAccount bankAccount) {
            this.bankAccount = bankAccount;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (!super.equals(object)) {
                return false;
            }
            if (!(object instanceof BankAccountType)) {
                return false;
            }
            BankAccountType that = (BankAccountType) object;
            return safeEquals(that.bankAccount, bankAccount);
        }

        @Override
        public int hashCode() {
            return hash(bankAccount);
        }

        public BankAccount getBankAccount() {
            return bankAccount;
        }

        @Override
        public int getViewType() {
            return BANK_ACCOUNT;
        }
    }

    public static class AddNewPaymentType extends BaseType {
        /**
         * Chooses which add action the add-payment row represents; the value is passed to that
         * holder along with the listener.
         */
        public enum AddNewPaymentTypeOption {
            NEW_BANK,
            NEW_CREDIT,
            NEW_PAYMENT_METHOD
        }

        /**
         * Public and mutable; equality and hash read it directly, so changing it also changes
         * which items compare equal.
         */
        public AddNewPaymentTypeOption option;

        public AddNewPaymentType(AddNewPaymentTypeOption option) {
            this.option = option;
        }

        @Override
        public boolean equals(Object o) {
            if (!super.equals(o)) return false;
            if (!(o instanceof AddNewPaymentType)) return false;
            AddNewPaymentType that = (AddNewPaymentType) o;
            return safeEquals(that.option, option);
        }

        @Override
        public int hashCode() {
            return hash(option);
        }

        @Override
        public int getViewType() {
            return ADD_NEW_PAYMENT_TYPE;
        }
    }

    /**
     * Equality is by text alone, so two EmptyTextType("None") items are equal and hash alike; a
     * null text equals only another null text.
     */
    public static class EmptyTextType extends BaseType {
        public String emptyText;

        public EmptyTextType(String emptyText) {
            this.emptyText = emptyText;
        }

        @Override
        public boolean equals(Object o) {
            if (!super.equals(o)) return false;
            if (!(o instanceof EmptyTextType)) return false;
            EmptyTextType that = (EmptyTextType) o;
            return safeEquals(that.emptyText, emptyText);
        }

        @Override
        public int hashCode() {
            return hash(emptyText);
        }

        @Override
        public int getViewType() {
            return EMPTY_TEXT;
        }
    }

    /**
     * Identical pattern to EmptyTextType, with the title string as the only compared field.
     */
    public static class SectionTitleType extends BaseType {
        public String titleText;

        public SectionTitleType(String titleText) {
            this.titleText = titleText;
        }

        @Override
        public boolean equals(Object o) {
            if (!super.equals(o)) return false;
            if (!(o instanceof SectionTitleType)) return false;
            SectionTitleType that = (SectionTitleType) o;
            return safeEquals(that.titleText, titleText);
        }

        @Override
        public int hashCode() {
            return hash(titleText);
        }

        @Override
        public int getViewType() {
            return SECTION_TITLE;
        }
    }

    /**
     * Arrays.hashCode over a one-element array gives 31 plus the element's hash. For example, a
     * null field hashes to 31, and an element hash of 5 gives 36.
     */
    private static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    /**
     * Null-tolerant comparison: two nulls are equal, one null is unequal, otherwise the first
     * argument's equals decides.
     */
    public static boolean safeEquals(@Nullable Object a, @Nullable Object b) {
        return Objects.equals(a, b);
    }
}
