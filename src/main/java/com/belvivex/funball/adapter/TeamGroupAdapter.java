/*
 * Shows each group of a RoundResult as a collapsible row. Each row holds the nickname and picture
 * of the member named by its first entry, plus rank, score, group name and a nested list of member
 * points. Rows are positional lists whose layout depends on the number of entries in roundMembers,
 * so every index in getView is computed from that size. Expansion state lives in expandedIndexes
 * and is shared with GroupToggleListener, which changes it on arrow taps. Tapping the group info
 * opens the MemberEditClickListener rename dialog, which is kept in the dialog field.
 */
package com.belvivex.funball.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.response.RoundResult;
import com.belvivex.funball.model.ActivityGroupMember;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamGroupAdapter extends BaseAdapter {
    Context context;
    Dialog dialog;
    /**
     * Positions of expanded rows, stored as strings; isExpanded reads them and GroupToggleListener
     * changes them.
     */
    ArrayList expandedIndexes = new ArrayList<>();
    /**
     * Holds one nested MemberPairAdapter per row position. Each is built on first bind and reused
     * afterwards, so it keeps the entries it had when first built.
     */
    private HashMap expandedAdapters = new HashMap<>();
    private ArrayList groups;
    private HashMap<String, ActivityGroupMember> groupMap;
    private RoundResult roundResult;

    public TeamGroupAdapter(Context context, RoundResult result) {
        this.context = context;
        this.roundResult = result;
        this.groups = this.roundResult.rounds;
        this.groupMap = this.roundResult.roundMembers;
    }

    /**
     * Linear scan that returns true on the first equal string and false for an empty list.
     */
    final boolean isExpanded(String item) {
        boolean matched = false;
        for (int i = 0; i < this.expandedIndexes.size(); i++) {
            if (((String) this.expandedIndexes.get(i)).equals(item)) {
                matched = true;
                break;
            }
        }
        return matched;
    }

    @Override
    public int getCount() {
        return this.groups != null ? this.groups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getView reads rows straight from groups, so getItem and getItemId return fixed values.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(this.context, R.layout.team_group_item, null);
        }
        // Row layout: [memberKey, entries 1..count, rank, score, group name]
        ArrayList item = (ArrayList) this.groups.get(position);
        // With 4 entries in groupMap, the point entries sit at indexes 1 to 4, the rank at 5, the
        // score at 6 and the group name at 7.
        int count = this.groupMap.size();
        String rank = (String) item.get(count + 1);
        String score = (String) item.get(count + 2);
        ActivityGroupMember member = this.groupMap.get(item.get(0));

        TextView teamName = ViewHolder.getCachedView(view, R.id.group_team_name);
        TextView rankText = ViewHolder.getCachedView(view, R.id.group_team_rank);
        TextView scoreText = ViewHolder.getCachedView(view, R.id.group_score);
        TextView groupName = ViewHolder.getCachedView(view, R.id.group_name);
        ImageView headIcon = ViewHolder.getCachedView(view, R.id.group_head_img);
        ImageView arrow = ViewHolder.getCachedView(view, R.id.group_arrow);
        ListView memberListView = ViewHolder.getCachedView(view, R.id.group_member_list);
        View groupClickView = ViewHolder.getCachedView(view, R.id.group_info);
        MemberPairAdapter adapter = (MemberPairAdapter) this.expandedAdapters.get(position);
        // Empty point entries are skipped when building the nested list.
        if (adapter == null) {
            ArrayList points = new ArrayList();
            for (int i = 1; i <= count; i++) {
                String m = (String) item.get(i);
                if (!CommonUtil.isNullOrEmpty(m)) {
                    points.add(m);
                }
            }

            adapter = new MemberPairAdapter(this.context, points);

            this.expandedAdapters.put(position, adapter);
        }
        memberListView.setAdapter(adapter);
        groupName.setText((CharSequence) item.get(count + 3));
        scoreText.setText(score);
        rankText.setText(rank);
        teamName.setText(member.parterNickName);
        // Reset before loading because recycled rows may still show another group's picture.
        headIcon.setImageResource(R.drawable.anonymous_profile);
        ImageLoader2.displayImage(this.context, "http://www.appserver.example/" + member.headPic, headIcon);
        // The stored expansion state is applied again because a recycled view may carry another
        // row's visibility.
        if (isExpanded(String.valueOf(position))) {
            memberListView.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.drawable.arrow_up);
        } else {
            memberListView.setVisibility(View.GONE);
            arrow.setBackgroundResource(R.drawable.arrow_down);
        }
        arrow.setOnClickListener(new GroupToggleListener(this, position, memberListView, arrow));
        // Passes count as the position, so the rename listener's +3 lands on the group-name slot.
        groupClickView.setOnClickListener(new MemberEditClickListener(this, member, item, count, groupName));
        return view;
    }
}
