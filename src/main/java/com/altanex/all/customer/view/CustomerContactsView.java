/*
 * Custom LinearLayout that lists a customer's contacts: the first contact gets its own row, masked
 * unless a stored app setting allows the full value, and the rest fill a RecyclerView below it.
 * setData rebuilds this display, and the list shares one ArrayList with its adapter, so it is
 * refilled in place and the adapter is notified. Taps on the top row, on list items and on the
 * nearby, add-phone and add-contact views go to an optional ContactsOperationListener. The expand
 * label toggles the list and extra buttons locally.
 */
package com.altanex.all.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.CustomerBaseContactInformation;

import java.util.ArrayList;
import java.util.List;

public class CustomerContactsView extends LinearLayout {

    Context context;
    private ImageView typeIcon;
    private View typeIconView;

    private TextView contactValueView;
    private TextView contactsCountView;
    private TextView closeExpandView;
    private TextView addContactView;
    private TextView addPhoneView;
    private TextView repeatCountView;

    private RecyclerView listView;
    private CustomerContactAdapter adapter;
    private View nearbyView;
    private TextView editView;
    private View moreButtonsView;
    private ContactsOperationListener operationListener;

    /**
     * Contact shown in the top row, taken from the first entry in setData and passed to
     * onContactClick when the value text is tapped; it stays null until the first non-empty
     * setData.
     */
    private CustomerBaseContactInformation selectedContact;

    public ContactsOperationListener getOperationListener() {
        return operationListener;
    }

    /**
     * Splits infos: element 0 fills the top row and elements 1 to n-1 go into the list, so for
     * three contacts the list holds two and the count label shows 3.
     */
    public void setData(List<CustomerBaseContactInformation> infos) {
        // Null or empty input hides the top row, list and extra buttons and shows a zero count,
        // returning before contactList or selectedContact are touched.
        if (infos == null || infos.size() == 0) {
            this.typeIcon.setVisibility(GONE);
            this.contactValueView.setVisibility(GONE);
            this.contactsCountView.setText("全部联系方式(0个)");
            this.listView.setVisibility(GONE);
            moreButtonsView.setVisibility(GONE);
            return;
        }

        // 第一个单独显示，其他为剩余的联系方式
        selectedContact = infos.get(0);
        this.typeIcon.setVisibility(VISIBLE);
        this.contactValueView.setVisibility(VISIBLE);

        String contactValue = selectedContact.getContactValue();
        // When the setting read by isFullContactShown is false, only the first three characters are kept
        // and "****" is appended; e.g. "13812345678" becomes "138****", "12" becomes "12****".
        if (!isFullContactShown()) {
            if (!TextUtils.isEmpty(contactValue)) {
                if (contactValue.length() > 3) {
                    contactValue = contactValue.substring(0, 3) + "****";
                } else {
                    contactValue += "****";
                }
            }
        }

        this.contactValueView.setText(contactValue);

        // Reset first so the total count is shown by default; only the repeat-count branch below
        // swaps the two labels.
        repeatCountView.setVisibility(GONE);
        contactsCountView.setVisibility(VISIBLE);

        // Type codes "1", "2" and "3" each pick a different icon; any other code leaves whatever
        // icon was set before.
        if (selectedContact.getType().equals("1")) {
            this.typeIcon.setImageResource(R.mipmap.icon_tel);

            // The repeat count is nullable; with a value above 1, e.g. 4, the total label is
            // hidden and the repeat label shows 4 followed by its suffix.
            if (selectedContact.getRepeatCount() != null && selectedContact.getRepeatCount() > 1) {
                contactsCountView.setVisibility(GONE);
                repeatCountView.setVisibility(VISIBLE);
                repeatCountView.setText(selectedContact.getRepeatCount() + "个同电话企业");
            }

        } else if (selectedContact.getType().equals("2")) {
            this.typeIcon.setImageResource(R.mipmap.icon_email_sms);
        } else if (selectedContact.getType().equals("3")) {
            this.typeIcon.setImageResource(R.mipmap.icon_location);
        }

        this.contactsCountView.setText("全部联系方式(" + infos.size() + "个)");

        // Cleared and refilled in place because the adapter holds this same list object; assigning
        // a new list here would leave the adapter on the old one.
        contactList.clear();
        for (int index = 1; index < infos.size(); index++) {
            contactList.add(infos.get(index));
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * 获取客户详情配置
     */
    public boolean isFullContactShown() {
        // Read fresh on each setData call, so a changed setting shows on the next refresh; the
        // false default keeps masking on when nothing is stored.
        return AppSettings.getBoolean(AppSettings.FULL_CONTACT_KEY, false);
    }

    public void setOperationListener(ContactsOperationListener operationListener) {
        this.operationListener = operationListener;
    }


    /**
     * Callbacks for user actions; every call site checks for a null listener, so leaving it unset
     * just drops the events.
     */
    public interface ContactsOperationListener {
        void onContactClick(CustomerBaseContactInformation information);

        void onAddContact();

        void onAddPhone();

        void onNearbyClick();

    }

    private List<CustomerBaseContactInformation> contactList;
    /**
     * Means the next toggle will expand: the toggle in initView collapses and sets it true, and
     * the next tap shows the list and sets it false.
     */
    private Boolean expanded = false;


    public CustomerContactsView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CustomerContactsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CustomerContactsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        this.context = context;

        // Attaches the layout to this view itself, so the findViewById lookups below search the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_customer_contacts, this, true);


        // typeIconView and typeIcon point at the same view id; setData only uses typeIcon.
        this.typeIconView = view.findViewById(R.id.iv_type);
        this.typeIcon = view.findViewById(R.id.iv_type);
        this.contactValueView = view.findViewById(R.id.tv_contact_value);
        this.contactsCountView = view.findViewById(R.id.tv_contacts_count);
        this.closeExpandView = view.findViewById(R.id.tv_close_expand);
        this.listView = view.findViewById(R.id.listView);
        this.addContactView = view.findViewById(R.id.tv_add_contact);
        this.addPhoneView = view.findViewById(R.id.tv_add_phone);
        this.repeatCountView = view.findViewById(R.id.tv_repeat_count);
        this.editView = view.findViewById(R.id.tv_edit);
        this.moreButtonsView = view.findViewById(R.id.ll_more_btns);
        this.nearbyView = view.findViewById(R.id.rl_contacts_nearby);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerLogo);


        contactValueView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operationListener != null) {
                    // Ignores taps before the first non-empty setData, while selectedContact is
                    // still null.
                    if (selectedContact != null) {
                        operationListener.onContactClick(selectedContact);
                    }
                }
            }
        });


        typedArray.recycle();


        // 初始化列表
        contactList = new ArrayList<>();
        // The adapter keeps this list for its lifetime; setData refills it and calls
        // notifyDataSetChanged instead of building a new adapter.
        adapter = new CustomerContactAdapter(context, contactList);
        listView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);


        DividerDecoration itemDecoration = new DividerDecoration(context,
                DividerItemDecoration.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.divider),
                0);
        listView.addItemDecoration(itemDecoration);


        adapter.setItemOperationListener(new CustomerContactAdapter.OnContactClickListener() {
            @Override
            public void onItemClick(int position) {
                if (operationListener != null) {
                    // Position indexes contactList, which skips the top contact, so position 0 is
                    // element 1 of the infos passed to the last setData.
                    operationListener.onContactClick(contactList.get(position));
                }
            }
        });


        nearbyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operationListener != null) {
                    operationListener.onNearbyClick();
                }
            }
        });

        addPhoneView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operationListener != null) {
                    operationListener.onAddPhone();
                }
            }
        });


        closeExpandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles locally; no listener callback is made for expanding or collapsing.
                toggleExpand();
            }
        });


        addContactView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operationListener != null) {
                    operationListener.onAddContact();
                }
            }
        });

        // 折叠或者展开列表
        toggleExpand();
    }

    /**
     * 折叠或者展开列表
     */
    private void toggleExpand() {
        // Shows the list and buttons when the flag is set and hides them otherwise, flipping the
        // flag and relabelling the toggle in both branches; starting from false, the first call
        // collapses.
        if (expanded) {
            listView.setVisibility(VISIBLE);
            moreButtonsView.setVisibility(VISIBLE);

            expanded = false;
            closeExpandView.setText("收起");
        } else {
            listView.setVisibility(GONE);
            moreButtonsView.setVisibility(GONE);

            expanded = true;
            closeExpandView.setText("展开");
        }
    }
}
