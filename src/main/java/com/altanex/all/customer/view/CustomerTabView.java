/*
 * Custom LinearLayout that inflates the tab layout and keeps references to its icon, title,
 * remarks, arrow, grid container and list. Clicking the tab row calls toggleExpanded, which
 * initView also calls once at its end. The TabOperationListener is stored through its setter and
 * returned by its getter.
 */
package com.altanex.all.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.CustomerBaseContactInformation;

import java.util.List;

public class CustomerTabView extends LinearLayout {

    Context context;
    private ImageView typeIcon;
    private TextView titleView;
    private TextView remarksView;
    private ImageView arrowIcon;
    private View tabRow;
    private View gridContainer;

    private RecyclerView listView;
    private CustomerTabAdapter listener;

    private TabOperationListener operationListener;

    public TabOperationListener getOperationListener() {
        return operationListener;
    }

    public void setOperationListener(TabOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setData(List<CustomerBaseContactInformation> infos) {
    }


    /**
     * Callbacks for a contact tap, a more action and a tab tap, registered through
     * setOperationListener.
     */
    public interface TabOperationListener {
        void onContactClick(CustomerBaseContactInformation information);

        void onMoreClick();

        void onTabClick();

    }

    private List<CustomerTabModel> tabModels;
    private Boolean expanded = false;


    public CustomerTabView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CustomerTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CustomerTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        this.context = context;

        // Attaches the layout to this view itself, so the lookups below search the inflated
        // children; any id missing from view_customer_tab leaves its field null.
        View view = LayoutInflater.from(context).inflate(R.layout.view_customer_tab, this, true);

        this.tabRow = view.findViewById(R.id.rl_tab);
        this.typeIcon = view.findViewById(R.id.iv_type);
        this.titleView = view.findViewById(R.id.tv_title);
        this.remarksView = view.findViewById(R.id.tv_remarks);
        this.arrowIcon = view.findViewById(R.id.iv_jiantu);
        this.gridContainer = view.findViewById(R.id.ll_gird);
        this.listView = view.findViewById(R.id.listView);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerLogo);


        typedArray.recycle();


        // The whole tab row is the tap target for toggleExpanded.
        tabRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpanded();
            }
        });

        // Runs after every view is bound, so toggleExpanded can use all the fields set above.
        toggleExpanded();


    }

    private void toggleExpanded() {
    }
}
