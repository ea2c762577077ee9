/*
 * Renders ranking rows for IntegralRankDetailActivity: each IntegralMatch shows its rank, the team
 * nickname from summaryVO and its integral value. A row view is inflated only when no recycled
 * convertView is supplied.
 */
package com.belvivex.funball.activity.found;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.ViewHolder;
import com.belvivex.funball.model.IntegralMatch;

import java.util.List;

class IntegralRankAdapter extends ArrayAdapter<IntegralMatch> {
    final IntegralRankDetailActivity activity;
    /**
     * Holds one icon per medal position; its length of 3 matches the position < 3 test in getView.
     */
    private int rankIcons[] = new int[]{R.drawable.team_rank_1, R.drawable.team_rank_2, R.drawable.team_rank_3};
    public IntegralRankAdapter(IntegralRankDetailActivity activityA, Context context, List<IntegralMatch> list) {
        super(context, 1, list);
        activity = activityA;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final IntegralMatch match = getItem(position);
        if (convertView == null)
            convertView = View.inflate(getContext(), R.layout.list_item_rank_points, null);
        TextView rankText = ViewHolder.getCachedView(convertView, R.id.txt_rank_position);
        ImageView rankIconImage = ViewHolder.getCachedView(convertView, R.id.img_rank_icon);
        TextView teamNameText = ViewHolder.getCachedView(convertView, R.id.txt_rank_team_name);
        TextView integralPointsText = ViewHolder.getCachedView(convertView, R.id.txt_rank_points);

        // Both views get an explicit visibility on every call because a recycled row may come from
        // the other branch. Without that, a reused top-three row would keep its icon at position
        // 5.
        if(position<3){
            rankIconImage.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
            rankIconImage.setImageResource(rankIcons[position]);
        }else{
            rankIconImage.setVisibility(View.GONE);
            rankText.setVisibility(View.VISIBLE);
            // Positions are zero-based, so position 3 displays rank 4.
            String rankPos = ((position+1))+ "";
            rankText.setText(rankPos);
        }
        teamNameText.setText(match.summaryVO.nickName);
        String total = match.integral+"";
        integralPointsText.setText(total);
        return convertView;
    }
}
