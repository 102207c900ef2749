/*
 * Displays a two-sided chat transcript in a RecyclerView, where each WenZhenChatListEntity becomes
 * a left row when its msgFrom is "patient" and a right row when it is "doctor"; any other value
 * also falls back to left. getItemViewType picks the side, onCreateViewHolder inflates the
 * matching layout into a LeftViewHolder or RightViewHolder, and onBindViewHolder fills in the
 * message text and a name. The two names are adapter state set through setName: the patient name
 * goes on every left row and the doctor name on every right row.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.WenZhenChatListEntity;

import java.util.List;

public class WenZhenChatListRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<WenZhenChatListEntity> list;
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    /**
     * Names for right (doctor) and left (patient) rows; both stay null until setName is called.
     */
    private String doctorNmae, PatientName;

    public WenZhenChatListRcvAdapter(Context context, List<WenZhenChatListEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the names; rows already bound keep their old name text until they are bound
     * again.
     */
    public void setName(String doctorName, String patientName) {
        this.doctorNmae = doctorName;
        this.PatientName = patientName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only LEFT or RIGHT, so one of the two branches always runs and
        // holder is assigned.
        RecyclerView.ViewHolder holder = null;
        if (viewType == LEFT) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.item_wenzhen_msg_left, parent, false);
            holder = new LeftViewHolder(view);
        } else if (viewType == RIGHT) {
            View view = inflater.inflate(R.layout.item_wenzhen_msg_right, parent, false);
            holder = new RightViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case LEFT:
                LeftViewHolder leftHolder = (LeftViewHolder) holder;
                // An empty or null message clears the text explicitly; otherwise a recycled holder
                // would keep the previous row's message.
                if (!TextUtils.isEmpty(list.get(position).getMsg())) {
                    leftHolder.tvMsg.setText(list.get(position).getMsg());
                } else {
                    leftHolder.tvMsg.setText("");
                }
                // The name is written only when set; with an empty name the view keeps whatever it
                // already shows.
                if (!TextUtils.isEmpty(PatientName)) {
                    leftHolder.tvName.setText(PatientName);
                }
                break;
            case RIGHT:
                RightViewHolder rightHolder = (RightViewHolder) holder;
                if (!TextUtils.isEmpty(list.get(position).getMsg())) {
                    rightHolder.tvMsg.setText(list.get(position).getMsg());
                } else {
                    rightHolder.tvMsg.setText("");
                }
                if (!TextUtils.isEmpty(doctorNmae)) {
                    rightHolder.tvName.setText(doctorNmae);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This is an exact string match: "patient" gives LEFT, "doctor" gives RIGHT, and anything
        // else reaches the final return LEFT.
        if (list.get(position).getMsgFrom().equals("patient")) {
            return LEFT;
        } else if (list.get(position).getMsgFrom().equals("doctor")) {
            return RIGHT;
        }
        return LEFT;
    }

    /**
     * Both holder classes look up the same three IDs, each in its own layout; tvMsg and tvName are
     * filled in onBindViewHolder.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMsg, tvName;
        private ImageView photo;

        public LeftViewHolder(@NonNull View view) {
            super(view);
            tvMsg = view.findViewById(R.id.tv_msg);
            photo = view.findViewById(R.id.img_photo);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    class RightViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMsg, tvName;
        private ImageView photo;

        public RightViewHolder(@NonNull View view) {
            super(view);
            tvMsg = view.findViewById(R.id.tv_msg);
            photo = view.findViewById(R.id.img_photo);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
