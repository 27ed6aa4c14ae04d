/*
 * Shows a choice of profit periods in a dialog at the bottom of the screen and reports the picked
 * ProfitTime. The constructor stores the context, title, list and callback. show inflates a fresh
 * layout and Dialog each time, sets the window to full width at the bottom with a pop animation,
 * fills the title and rows, and displays it. A row tap passes the dialog and the chosen item to
 * the callback, which is left to dismiss it; a back press or an outside touch also cancels it.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ProfitTime;

import java.util.List;

public class DialogList1 {

    /**
     * Replaced on each show, so the callback always receives the dialog currently on screen.
     */
    private Dialog dialogList;
    private LinearLayout rootLayout;
    private Context context;
    private String title;
    private List<ProfitTime> lists;

    private DialogList1CallBack dialogList1CallBack;

    public DialogList1(Context context, String title, List<ProfitTime> lists, DialogList1CallBack dialogList1CallBack) {
        this.context = context;
        this.title = title;
        this.lists = lists;
        this.dialogList1CallBack = dialogList1CallBack;
    }

    public void show() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_1, null);
        rootLayout = (LinearLayout) view.findViewById(R.id.dialog_list_1_view);

        dialogList = new Dialog(context, R.style.WalletDialogStyle);
        dialogList.setCancelable(true);
        dialogList.setCanceledOnTouchOutside(true);
        dialogList.setContentView(rootLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        //	设置dialog位置在底部显示，并且设置dialog大小和弹出动画
        Window dialogWindow = dialogList.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with full width and wrap-content height makes the dialog sit as a sheet
        // along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);
        // setContent needs rootLayout, so it has to come after the inflation above.
        setContent();
        dialogList.show();
    }

    private void setContent() {
        //设置弹出框标题
        TextView tvTitle = (TextView) rootLayout.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        //设置recycleView数据
        RecyclerView dialogListRecycleView = (RecyclerView) rootLayout.findViewById(R.id.recyclerViewDialogList);
        dialogListRecycleView.setLayoutManager(new LinearLayoutManager(context));

        DialogListAdapter dialogListAdapter = new DialogListAdapter(R.layout.item_dialog_list, lists);
        dialogListRecycleView.setAdapter(dialogListAdapter);
        dialogListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // The item is read from the adapter's data at the tapped position, which is the
                // list given to the constructor.
                dialogList1CallBack.onCallBack(dialogList, (ProfitTime) data.get(position));
            }
        });
    }

    //点击弹出列表某个item的回调接口
    public interface DialogList1CallBack {
        void onCallBack(Dialog dialog, ProfitTime profitTime);
    }

    private class DialogListAdapter extends BaseQuickAdapter<ProfitTime, BaseViewHolder> {

        public DialogListAdapter(int layoutResId, List<ProfitTime> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProfitTime item) {
            // The time is matched as a month count. For example, "12" becomes the twelve-month
            // label with "one year" in brackets, while "6" becomes a plain six-month label. Any
            // value other than the seven listed leaves the label empty, and a null time throws
            // NullPointerException from the string switch.
            String time = item.getTime();
            String timeStr = "";
            switch (time) {
                case "3":
                    timeStr = "3个月";
                    break;
                case "6":
                    timeStr = "6个月";
                    break;
                case "9":
                    timeStr = "9个月";
                    break;
                case "12":
                    timeStr = "12个月(一年)";
                    break;
                case "24":
                    timeStr = "24个月(两年)";
                    break;
                case "36":
                    timeStr = "36个月(三年)";
                    break;
                case "48":
                    timeStr = "48个月(四年)";
                    break;
            }

            helper.setText(R.id.tvDialogListItem, timeStr);
        }
    }
}
