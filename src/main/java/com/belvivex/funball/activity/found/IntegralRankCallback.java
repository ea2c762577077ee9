/*
 * Applies one page of integral ranking results to IntegralRankDetailActivity. It stores the total
 * row count and turns pull-to-load off once the loaded pages cover that total. It advances the
 * page counter when the page had rows, then either replaces or extends the list.
 */
package com.belvivex.funball.activity.found;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.IntegralResult;
import com.belvivex.funball.util.DialogUtils;

class IntegralRankCallback extends ApiResponseHandler {
    final LoadIntegralRankRunnable owner;
    private final int page;

    IntegralRankCallback( LoadIntegralRankRunnable aOwner ,int aPage ) {
        owner = aOwner;
        page = aPage;
    }

    @Override
    public void onResult(String aResult) {
        DialogUtils.dismissProgressDialog();
        owner.activity.stopRefreshing();
        IntegralResult result = new IntegralResult();
        result.parseIntegralPage(aResult);
        owner.activity.total = result.totalRows;
        // Example: page 1, pageSize 20 and total 15 give 20 >= 15, so no further pull is offered.
        if(owner.activity.page * owner.activity.pageSize >= owner.activity.total)
            owner.activity.listView.setPullLoadEnable(false);
        else
            owner.activity.listView.setPullLoadEnable(true);
        if(result.integrals.size()>0)
            owner.activity.page = page+1;
        // ArrayAdapter keeps the list it is given, so the new IntegralRankAdapter reads items
        // directly. The later addAll plus notifyDataSetChanged adds rows without rebuilding the
        // adapter.
        if(owner.activity.adapter ==null || page == 1){
            owner.activity.items = result.integrals;
            owner.activity.adapter = new IntegralRankAdapter(owner.activity, owner.activity.activityContext, owner.activity.items);
            owner.activity.listView.setAdapter(owner.activity.adapter);
        }
        else{
            if(owner.activity.items!=null){
                owner.activity.items.addAll(result.integrals);
                owner.activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String aErrCode, String aErrMsg) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity.activityContext,aErrMsg);
        owner.activity.stopRefreshing();
    }
}
