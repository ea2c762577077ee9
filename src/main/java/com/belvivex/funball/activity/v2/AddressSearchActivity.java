/*
 * Looks up a place by keyword within a city and returns the first match's coordinates to the
 * calling screen. The city and an optional starting text come from the intent. A keyboard action
 * with non-empty input runs searchPoi, which starts an asynchronous AMap POI search asking for one
 * result. onPoiSearched uses a reply only if its query equals the latest one. A match returns
 * result code 11 with latitude and longitude extras and finishes the screen; no match shows
 * location_notfound.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

import java.util.List;

public class AddressSearchActivity extends BaseActivity implements

        TextView.OnEditorActionListener, com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener {

    EditText searchInput;

    ListView resultList;

    ImageView clearButton;

    String city;

    /**
     * Holds the latest query so onPoiSearched can tell which reply it belongs to. A newer search
     * replaces it, so replies to older searches are ignored.
     */
    private com.amap.api.services.poisearch.PoiSearch.Query query;

    private com.amap.api.services.poisearch.PoiSearch searcher;

    TipAdapter resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_address_search);

        this.initViews();
    }

    private void initViews() {

        city = this.getIntent().getStringExtra("city");

        String address = this.getIntent().getStringExtra("address");

        this.resultList = (ListView) this.findViewById(R.id.list_view);

        this.clearButton = (ImageView) this.findViewById(R.id.search_button);

        this.searchInput = (EditText) findViewById(R.id.search_input);

        this.searchInput.setOnEditorActionListener(this);

        this.findViewById(R.id.cancel_button).setOnClickListener(new AddressSearchCloseListener(this));

        this.resultList.setOnItemClickListener(new AddressSearchItemClickListener(this));

        this.clearButton.setOnClickListener(new AddressSearchClearListener(this));

        this.searchInput.addTextChangedListener(new AddressSearchTextWatcher(this));

        if (!CommonUtil.isNullOrEmpty(address)) {

            this.searchInput.setText(address);

            // Moves the cursor to the end of the pre-filled text.
            this.searchInput.setSelection(this.searchInput.length());
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {

        String keyword = this.searchInput.getText().toString();

        if (!CommonUtil.isNullOrEmpty(keyword)) {

            this.searchPoi(keyword);
        }

        // Returns true for every editor action, consuming it even when the input is empty.
        return true;
    }

    protected void searchPoi(String keyword) {

        // The type argument is empty and the search is limited to the given city. A page size of 1
        // on page 0 asks only for the first POI, the only one read later.
        query = new com.amap.api.services.poisearch.PoiSearch.Query(keyword, "", city);

        query.setPageSize(1);

        query.setPageNum(0);

        searcher = new com.amap.api.services.poisearch.PoiSearch(this, query);

        searcher.setOnPoiSearchListener(this);

        searcher.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(com.amap.api.services.poisearch.PoiResult result, int code) {

        // Code 0 is handled as success and 27 shows network_error; any other code does nothing.
        if (code == 0) {

            if (result != null && result.getQuery() != null) {

                // A reply for an older query is dropped without a message.
                if (result.getQuery().equals(query)) {

                    List items = result.getPois();

                    if (items == null || items.size() == 0) {

                        DialogUtils.showToast(this.activityContext, R.string.location_notfound);
                        
                    } else {

                        PoiItem item = (PoiItem) items.get(0);

                        Intent data = new Intent();

                        LatLonPoint point = item.getLatLonPoint();

                        data.putExtra("latitude", point.getLatitude());

                        data.putExtra("longitude", point.getLongitude());

                        // Returns result code 11 rather than RESULT_OK.
                        this.setResult(11, data);

                        this.finish();
                    }

                }

            } else {

                DialogUtils.showToast(this.activityContext, R.string.location_notfound);
                
            }

        } else if (code == 27) {

            DialogUtils.showToast(this.activityContext, R.string.network_error);
        }

    }

    /**
     * Left empty; the search listener interface requires this callback.
     */
    @Override
    public void onPoiItemDetailSearched(PoiItemDetail item, int code) {

    }
}
