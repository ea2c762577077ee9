/*
 * Lists contact Profile items under letter headers, each row with an invite button. The button is
 * disabled for contacts whose mobile number appears in a second, joined list. The header logic
 * assumes items are sorted so that each letter's rows are contiguous, because a header is shown
 * only on the first row carrying that letter. indexOfLetter and indexOfName return the first row
 * of a group, or -1 if there is none.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.bean.Profile;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendAdapter extends ArrayAdapter
{

    Context context;
    private ArrayList items;
    /**
     * Profiles compared with each row by mobile number in isJoined. It is cast from the third
     * constructor argument, so it must be an ArrayList.
     */
    private ArrayList joined;
    private boolean enabled;

    public InviteFriendAdapter(Context context1, List list, List list1)
    {
        super(context1, 0, list);
        enabled = false;
        context = context1;
        items = (ArrayList)list;
        joined = (ArrayList)list1;
    }

    /**
     * Scans the whole joined list on every call, continuing even after a match, and returns true
     * if any entry's mobile equals this profile's mobile. An empty list gives false, and an entry
     * with a null mobile throws.
     */
    private boolean isJoined(Profile profile)
    {
        int i = 0;
        boolean flag = false;
        do
        {
            if(i >= joined.size())
                return flag;
            if(((Profile)joined.get(i)).mobile.equals(profile.mobile))
                flag = true;
            i++;
        } while(true);
    }

    /**
     * Compares only the first character of each item's letter and returns the first matching
     * index, or -1. It loops up to getCount, which counts the same list held in items.
     */
    public int indexOfLetter(char c)
    {
        for(int i = 0; i < getCount(); i++)
            if(((Profile)items.get(i)).getLetter().charAt(0) == c)
                return i;

        return -1;
    }

    /**
     * Compares the whole letter string. Example with letters A, A, B: rows 0 and 2 return their
     * own index and show a header, while row 1 gets 0 and its header is hidden.
     */
    public int indexOfName(String s)
    {
        for(int i = 0; i < getCount(); i++)
            if(((Profile)items.get(i)).getLetter().equals(s))
                return i;

        return -1;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = View.inflate(getContext(), R.layout.item_invite_friend, null);
        Profile profile = (Profile)getItem(i);
        TextView textview = ViewHolder.getCachedView(view, R.id.row_contact_name);
        TextView textview1 = ViewHolder.getCachedView(view, R.id.row_contact_number);
        TextView textview2 = ViewHolder.getCachedView(view, R.id.row_letter);
        TextView textview3 = ViewHolder.getCachedView(view, R.id.row_invite_button);
        textview.setText(profile.nickname);
        textview1.setText(profile.mobile);
        // The section header is shown only on the first row of each group
        if(i == indexOfName(((Profile)items.get(i)).getLetter()))
        {
            textview2.setVisibility(View.VISIBLE);
            textview2.setText(((Profile)items.get(i)).getLetter());
        } else
        {
            textview2.setVisibility(View.GONE);
        }
        // The listener is set before the joined check because setOnClickListener makes the view
        // clickable again. The later setClickable(false) must follow it, or a joined contact's
        // button would still respond.
        textview3.setOnClickListener(new InviteClickListener(this, profile));
        if(isJoined(profile))
        {
            textview3.setBackgroundResource(R.drawable.bg_invited_button);
            textview3.setTextColor(Color.parseColor("#bbbbbb"));
            textview3.setClickable(false);
            textview3.setText(R.string.contact_joined);
            return view;
        } else
        {
            textview3.setBackgroundResource(R.drawable.bg_invite_button);
            // The active text colour comes from a colour resource, while the disabled grey is
            // parsed inline.
            textview3.setTextColor(context.getResources().getColor(R.color.color_bg_bule));
            textview3.setClickable(true);
            textview3.setText(R.string.contact_invite);
            return view;
        }
    }
}
