package com.belvivex.funball.activity;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.Comment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentAlbumTest {

	@Test
	public void replyWithAPhotoIsSentAndHandedBack() throws Exception {
		Screens.freshProcess();
		String me = Screens.login("13720000001", "pw").getString("userNbr"), league = Gateway.get().store.nextNbr("L");
		Gateway.get().store.table("activity").add(new JSONObject().put("nbr", league).put("activityTypeNbr", "LEAGUE_BALL").put("creatorNbr", me));
		Intent reply = new Intent().putExtra("activityNbr", league).putExtra("targetUserNbr", "U-ann")
				.putExtra("targetCommentNbr", "C-1").putExtra("targetUserName", "Ann");
		CommentActivity a = Robolectric.buildActivity(CommentActivity.class, reply).setup().get();
		a.findViewById(R.id.btn_send).performClick();
		assertEquals(a.getString(R.string.hint_input_replay), ShadowToast.getTextOfLatestToast());
		GridView grid = (GridView) a.findViewById(R.id.dragGrid);
		grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.item_photo_textpick).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		cropped.getParentFile().mkdirs();
		Files.write(cropped.toPath(), new byte[] { 1 });
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
		waitFor(() -> grid.getAdapter().getCount() == 2);
		((EditText) a.findViewById(R.id.et_sendmessage)).setText("See you there");
		a.findViewById(R.id.btn_send).performClick();
		waitFor(a::isFinishing);
		assertEquals(11, shadowOf(a).getResultCode());
		Comment sent = (Comment) shadowOf(a).getResultIntent().getSerializableExtra("CommentVO");
		assertEquals("See you there", sent.content);
		assertEquals("Ann", sent.targetUserName);
		JSONObject stored = Gateway.get().store.find("comment", "nbr", sent.nbr);
		assertEquals(league, stored.getString("activeNbr"));
		assertEquals(me, stored.getString("userNbr"));
		assertEquals("C-1", stored.getString("targetCommentNbr"));
		assertEquals(Gateway.get().store.find("picture", "userNbr", me).getString("fileAddr"), stored.getString("photos"));
		LeagueDetailActivity detail = Robolectric.buildActivity(LeagueDetailActivity.class, new Intent().putExtra("activityNbr", league)).setup().get();
		ListView comments = (ListView) detail.findViewById(R.id.pull_refresh_list);
		waitFor(() -> comments.getAdapter() != null && comments.getCount() > comments.getHeaderViewsCount() + comments.getFooterViewsCount());
		((GridView) comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments).findViewById(R.id.comment_photo_grid))
				.performItemClick(null, 0, 0);
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("1/1", ((TextView) album.findViewById(R.id.textIndicator)).getText().toString());
	}

	@Test
	public void albumPagesThroughThePhotos() {
		Intent photos = new Intent().putExtra("photoUrls", new ArrayList<String>(Arrays.asList("http://a.example/1.jpg", "http://a.example/2.jpg")));
		AlbumActivity a = Robolectric.buildActivity(AlbumActivity.class, photos).setup().get();
		TextView indicator = a.findViewById(R.id.textIndicator);
		assertEquals("1/2", indicator.getText().toString());
		((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
		assertEquals("2/2", indicator.getText().toString());
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}
}
