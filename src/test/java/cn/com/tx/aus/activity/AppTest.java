/*
 * Robolectric tests that drive the real activities against a ServerStub, started on a free port
 * for each test with F.SERVER pointed at it. Background runnables post their results to the main
 * looper, which only runs when idled. So await alternates between sleeping and idling until a
 * condition holds. Helpers read view texts, the resource behind an ImageView's drawable and the
 * latest toast. Account data comes from stubs/users.json.
 */
package cn.com.tx.aus.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import cn.com.lanlaza.aus.R;
import cn.com.tx.aus.F;
import cn.com.tx.aus.dao.domain.UserDo;
import cn.com.tx.aus.util.VipUtil;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stubs.ServerStub;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	ServerStub stub;
	TabNewMeActivity me;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back before any activity runs.
		stub = new ServerStub(0);
		F.SERVER = "http://localhost:" + stub.server.getAddress().getPort();
		// A non-null F.user makes VipInfoRunnable query its uid instead of F.UID.
		F.user = new UserDo();
		F.user.setUid(99); // unknown to the server
	}

	@After
	public void stop() {
		// Each test gets a new server, so uploaded faces never carry over between tests.
		stub.server.stop(0);
	}

	void open(int uid) {
		F.user.setUid(uid);
		me = Robolectric.setupActivity(TabNewMeActivity.class);
	}

	static void await(BooleanSupplier done) throws Exception {
		// Up to 250 rounds of 20 ms, about five seconds, before the final assertion fails.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static boolean toasted(String text) {
		// Only the newest toast counts, so a matching toast that has since been replaced is
		// missed.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	String text(int id) {
		return me.<TextView>findViewById(id).getText().toString();
	}

	int image(int id) {
		// Resource id the drawable was made from, so a downloaded bitmap differs from
		// default_avatar.
		return shadowOf(me.<ImageView>findViewById(id).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startSignsInAndShowsTheProfile() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// MainActivity finishes after starting the profile, so its intent is captured and replayed
		// into a new TabNewMeActivity.
		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		me = Robolectric.buildActivity(TabNewMeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("小明", text(R.id.nick));
		assertEquals("广东省　深圳市　南山区", text(R.id.ageheightcity));
		assertEquals(R.drawable.default_avatar, image(R.id.face));

		// With the server gone the fetch fails, and MainActivity only toasts.
		stub.server.stop(0);
		Robolectric.setupActivity(MainActivity.class);
		await(() -> toasted("无法连接服务器"));
	}

	@Test
	public void badgesFollowFreshServerData() throws Exception {
		open(1);
		// The first check waits for fresh data. The rest then hold for uid 1: vip bit 1 set, bit 2
		// clear, 120 coins and a verified id card.
		await(() -> image(R.id.vip1) == R.drawable.v_1_p);
		assertEquals(R.drawable.v_2_n, image(R.id.vip2));
		assertEquals("财富：120金币", text(R.id.wealth));
		assertEquals(R.drawable.idcard_samll_p, image(R.id.vid));
	}

	@Test
	public void membershipsAreHeldTogether() {
		// 7 = 1+2+4 lacks 8, 14 = 2+4+8 lacks 1, and 11 = 1+2+8 lacks 4.
		assertTrue(VipUtil.isMonthUser(2) && VipUtil.isSvipUser(8) && VipUtil.isCoinUser(4) && !VipUtil.isSvipUser(7)
				&& !VipUtil.isVipUser(14) && !VipUtil.isCoinUser(11));
	}

	@Test
	public void entriesOpenTheirScreens() throws Exception {
		open(99);
		assertEquals("　　", text(R.id.ageheightcity)); // unknown regions
		int[] ids = { R.id.vip1, R.id.vip2, R.id.vip3, R.id.vip4, R.id.gobuy, R.id.vid, R.id.vphone, R.id.me_item_1,
				R.id.me_item_2, R.id.me_item_3, R.id.me_item_4, R.id.setting };
		String[] screens = "BuyVip BuyMonth BuyCoin BuySvip Buy PostIdcard MobileVerify PersonalEdit Verification PersonalPhoto PersonalWant Buy"
				.split(" ");
		Intent next = null;
		// ids and screens pair by index. The setting entry opens Buy with the more extra, which is
		// checked below.
		for (int i = 0; i < ids.length; i++) {
			me.findViewById(ids[i]).performClick();
			next = shadowOf(me).getNextStartedActivity();
			assertEquals("cn.com.tx.aus.activity." + screens[i] + "Activity", next.getComponent().getClassName());
		}
		assertEquals("更多", ((TextView) shadowOf(Robolectric.buildActivity(BuyActivity.class, next).setup().get()).getContentView()).getText());
		open(2);
		// Account 2 has an unverified id card, and after that the id-card entry starts nothing.
		await(() -> F.user.getVId() == Boolean.FALSE);
		me.findViewById(R.id.vid).performClick();
		assertNull(shadowOf(me).getNextStartedActivity());
	}

	@Test
	public void avatarUploads() throws Exception {
		open(1);
		me.findViewById(R.id.face).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancle).performClick();
		// Cancel on the source dialog picks from the gallery. Cancelled results for codes 10 and
		// 11 lead to the not-found toast.
		assertEquals(Intent.ACTION_PICK, shadowOf(me).getNextStartedActivity().getAction());
		me.onActivityResult(10, Activity.RESULT_CANCELED, null);
		me.onActivityResult(11, Activity.RESULT_CANCELED, null);
		assertTrue(toasted("找不到图片，请重试") && shadowOf(me).getNextStartedActivity() == null);

		me.findViewById(R.id.face).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
		// OK takes a camera picture. writePicture acts as the camera and crop apps by writing a
		// 400x300 JPEG wherever each intent asks.
		writePicture(MediaStore.ACTION_IMAGE_CAPTURE);
		me.onActivityResult(11, Activity.RESULT_OK, null);
		String cropped = writePicture("com.android.camera.action.CROP");
		me.onActivityResult(12, Activity.RESULT_OK, null);
		// The crop result leaves the file scaled to 130 pixels wide before the upload succeeds.
		assertEquals(130, BitmapFactory.decodeFile(cropped).getWidth());
		await(() -> toasted("上传成功！审核中"));
		// Uid 99 makes the server reject the same upload.
		F.user.setUid(99);
		me.onActivityResult(12, Activity.RESULT_OK, null);
		await(() -> toasted("上传失败"));
		open(1);
		await(() -> !F.user.getFace().isEmpty());
		// A second opening renders with the face URL fetched by the first, replacing the default
		// avatar.
		open(1);
		await(() -> image(R.id.face) != R.drawable.default_avatar);
	}

	String writePicture(String action) throws Exception {
		Intent intent = shadowOf(me).getNextStartedActivity();
		assertEquals(action, intent.getAction());
		String path = ((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		Bitmap.createBitmap(400, 300, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(path));
		return path;
	}

	@Test
	public void backAsksThenExits() {
		open(99);
		assertTrue(me.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(me.getString(R.string.exit_app), shadowOf(dialog).getMessage());
		// System.exit becomes a SecurityException so that the test JVM survives. Every other
		// permission is allowed, including removing the manager again.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException();
			}
		});
		try {
			assertThrows(SecurityException.class, dialog.findViewById(R.id.ok)::performClick);
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void testScreensShowTheirLayout() {
		// Two screens with the same simple name in different packages must each show a TextView.
		for (Class<? extends BaseActivity> screen : java.util.List.of(TestActivity.class,
				cn.com.lanlaza.aus.activity.TestActivity.class)) {
			assertTrue(shadowOf(Robolectric.setupActivity(screen)).getContentView() instanceof TextView);
		}
	}
}
