/*
 * Shows the current user's profile tab: avatar, nickname, region text, wealth tip, and membership
 * and verification badges, with each badge or row opening its own activity. onResume fills the
 * views from the shared F.user record and starts a background VIP info fetch. Tapping the avatar
 * offers camera or gallery. Both paths go through a crop step (request 12) whose output lands in
 * the temp file f, which is then shrunk, saved back, shown and uploaded on a worker thread.
 * updateFaceSuccess and updateFaceFail end that upload by clearing picturePath and choosing which
 * image the avatar shows.
 */
package cn.com.tx.aus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanlaza.aus.R;
import cn.com.tx.aus.F;
import cn.com.tx.aus.activity.widget.CircularImage;
import cn.com.tx.aus.dao.LocationDao;
import cn.com.tx.aus.dao.domain.UserDo;
import cn.com.tx.aus.handler.MeNewUploadFaceHandler;
import cn.com.tx.aus.handler.VipInfoHandler;
import cn.com.tx.aus.runnable.AmUserInfoRunnable;
import cn.com.tx.aus.runnable.VipInfoRunnable;
import cn.com.tx.aus.socket.SocketManager;
import cn.com.tx.aus.util.AusUtil;
import cn.com.tx.aus.util.ImageUtil;
import cn.com.tx.aus.util.NewImageUtil;
import cn.com.tx.aus.util.NumericUtil;
import cn.com.tx.aus.util.ScreenUtil;
import cn.com.tx.aus.util.StringUtil;
import cn.com.tx.aus.util.ThreadUtil;
import cn.com.tx.aus.util.VipUtil;

import java.io.File;

public class TabNewMeActivity extends BaseActivity implements View.OnClickListener {
	
	TextView title,name,ageheightcity,wealth;
	View back;
	CircularImage face;
	ImageView vip1, vip2, vip3, vip4, vid, vphone;
	/**
	 * Crop output file, chosen when the avatar is tapped; request 12 reads it back, so it must be
	 * set before the crop result arrives.
	 */
	private File f;
	/**
	 * Path of the last cropped avatar; set in request 12 and cleared by updateFaceSuccess or
	 * updateFaceFail.
	 */
	String picturePath;
	private Uri photoUri, cameraUri;
	LocationDao locationDao;
	Intent intent;
	LinearLayout vip_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_me);
		
		initView();
		initData();
	}
	
	private void initView(){
		title = findViewById(R.id.title_name);
		back = findViewById(R.id.back);
		back.setVisibility(View.GONE);
		
		face = findViewById(R.id.face);
		face.setOnClickListener(this);
		name = findViewById(R.id.nick);
		vip1 = findViewById(R.id.vip1);
		vip2 = findViewById(R.id.vip2);
		vip3 = findViewById(R.id.vip3);
		vip4 = findViewById(R.id.vip4);
		
		vid = findViewById(R.id.vid);
		vphone = findViewById(R.id.vphone);
		wealth = findViewById(R.id.wealth);
		ageheightcity = findViewById(R.id.ageheightcity);
		findViewById(R.id.setting).setOnClickListener(this);
		findViewById(R.id.me_item_1).setOnClickListener(this);
		findViewById(R.id.me_item_2).setOnClickListener(this);
		findViewById(R.id.me_item_3).setOnClickListener(this);
		findViewById(R.id.me_item_4).setOnClickListener(this);
		findViewById(R.id.gobuy).setOnClickListener(this);
		
	}
	private void initData(){
		title.setText("我");
		back.setOnClickListener(this);
		
		locationDao = new LocationDao(this);
		
		vip1.setOnClickListener(this);
		vip2.setOnClickListener(this);
		vip3.setOnClickListener(this);
		vip4.setOnClickListener(this);
		vid.setOnClickListener(this);
		vphone.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ImageUtil.setViewImage(face, F.user.getFace(), R.drawable.default_avatar);
		name.setText(F.user.getNick());
		
		// Joins the province, city and district names with full-width spaces; getName is called
		// directly on each getLocation result.
		ageheightcity.setText(locationDao.getLocation(F.user.getProvince()).getName()+ "　"
				+locationDao.getLocation(F.user.getCity()).getName()+"　"
				+locationDao.getLocation(F.user.getDistrict()).getName());
		
		// Draws the badges from cached values first, so the screen is filled before the background
		// fetch below returns.
		refreshVipInfo(F.user.getVip(), F.user.getCoin());
		
		// Looper.myLooper() here is the UI thread's looper, since onResume runs on it, so the
		// handler is bound to the main thread.
		ThreadUtil.execute(new VipInfoRunnable(new VipInfoHandler(Looper.myLooper(), this)));
		
	}
	/**
	 * Each of the four membership badges takes its _p drawable when its VipUtil test holds for
	 * vip, and its _n drawable otherwise.
	 */
	public void refreshVipInfo(Integer vip, Integer coin) {
		if (VipUtil.isVipUser(vip)) {
			vip1.setImageDrawable(getResources().getDrawable(R.drawable.v_1_p));

		} else {
			vip1.setImageDrawable(getResources().getDrawable(R.drawable.v_1_n));

		}
		if (VipUtil.isMonthUser(vip)) {
			vip2.setImageDrawable(getResources().getDrawable(R.drawable.v_2_p));
		} else {
			vip2.setImageDrawable(getResources().getDrawable(R.drawable.v_2_n));
		}
		if (VipUtil.isCoinUser(vip)) {
			vip3.setImageDrawable(getResources().getDrawable(R.drawable.v_3_p));
		} else {
			vip3.setImageDrawable(getResources().getDrawable(R.drawable.v_3_n));
		}
		if (VipUtil.isSvipUser(vip)) {
			vip4.setImageDrawable(getResources().getDrawable(R.drawable.v_4_p));
		} else {
			vip4.setImageDrawable(getResources().getDrawable(R.drawable.v_4_n));
		}
		
		wealth.setText(AusUtil.getWealthTip(coin));

		if (NumericUtil.isNullOr0(coin)) {
			VipUtil.isMonthUser(vip);
		} 
		// The ID and phone badges switch to their highlighted drawable only when the flag is true;
		// a null or false flag leaves the current image.
		if (F.user.getVId()!=null&&F.user.getVId()) {
			vid.setImageDrawable(getResources().getDrawable(R.drawable.idcard_samll_p));
		}

		if (F.user.getVPhone()!=null&&F.user.getVPhone()) {
			vphone.setImageDrawable(getResources().getDrawable(R.drawable.phone_small_p));
		}

	}

	@Override
	public void receiveMessage(Object msg) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		
		case R.id.face:
			// f, photoUri and cameraUri all point at one fresh temp file, which becomes the crop
			// output in onActivityResult.
			f = NewImageUtil.getCaptureTempFile();
			photoUri = Uri.fromFile(f);
			cameraUri = Uri.fromFile(f);
			showConfirmDialog(null, "上传头像", "拍照", "相册", true,
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.ok:
								Intent goCam = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								// The camera writes to temp.jpg under F.USER_PIC_LOCAL, the same
								// path that request 11 reads back before cropping.
								File file = new File(F.USER_PIC_LOCAL,
										"temp.jpg");
								Uri uri = Uri.fromFile(file);
								goCam.putExtra(MediaStore.EXTRA_OUTPUT,
										uri); // 指定的照相机拍摄来的照片存放的位置
								startActivityForResult(goCam,
										11);
								dismissDialog();
								break;
							case R.id.cancle:
								Intent goPic = new Intent(
										Intent.ACTION_PICK,
										null);
								goPic.setDataAndType(
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
										"image/*");
								startActivityForResult(goPic,
										10);
								dismissDialog();
								break;
							}
						}

					});
			break;
	
	case R.id.vip1:
		intent = new Intent(this,BuyVipActivity.class);
		startActivity(intent);
		break;
		
	case R.id.vip2:
		intent = new Intent(this,BuyMonthActivity.class);
		startActivity(intent);
		break;
		
	case R.id.vip3:
		intent = new Intent(this,BuyCoinActivity.class);
		startActivity(intent);
		break;
		
	case R.id.vid:
		// Opens ID upload only when getVId() is null; a true or false value does nothing.
		if (F.user.getVId() == null) {
			Intent intentvid = new Intent(this, PostIdcardActivity.class);
			startActivity(intentvid);

		}
		break;
		
	case R.id.vphone:
		intent = new Intent(this,MobileVerifyActivity.class);
		startActivity(intent);
		break;
			
	case R.id.vip4:
		intent = new Intent(this,BuySvipActivity.class);
		startActivity(intent);
		break;
		
		
	case R.id.gobuy:
		Intent gobuy = new Intent(this,BuyActivity.class);
		startActivity(gobuy);
		break;
		
	case R.id.setting:
		// Opens BuyActivity with buyActivity_more set to true, unlike gobuy, which sends no extra.
		Intent intent_more = new Intent(this, BuyActivity.class);
		intent_more.putExtra("buyActivity_more", true);
		startActivity(intent_more);
		
		break;
	
	case R.id.me_item_1:
		Intent intent1 = new Intent(this,PersonalEditActivity.class);
		startActivity(intent1);
		break;
		
	case R.id.me_item_2:
		Intent intentv = new Intent(this, VerificationActivity.class);
		startActivity(intentv);
		break;
		
	case R.id.me_item_3:
		Intent intent2 = new Intent(this,PersonalPhotoActivity.class);
		startActivity(intent2);
		break;
		
	case R.id.me_item_4:
		Intent intent3 = new Intent(this,PersonalWantActivity.class);
		startActivity(intent3);
		break;
		
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap;
		switch (requestCode) {
		// Gallery result: checks data rather than resultCode, so a pick that returns no data shows
		// the retry toast; otherwise the image is cropped into photoUri.
		case 10:
			// 从相册选中图片后返回

			if (data != null) {
				Intent intent = NewImageUtil.getCropIntent(data.getData(),
						photoUri, true, 1, 1, 250, 250);
				startActivityForResult(intent, 12);
			} else {
				Toast.makeText(this, "找不到图片，请重试", Toast.LENGTH_SHORT).show();
			}

			break;

		case 11:
			// Camera result: skipped unless RESULT_OK; otherwise the captured temp.jpg is cropped
			// into photoUri with the same arguments as the gallery path.
			if (resultCode != RESULT_OK)
				break;
			File temp = new File(F.USER_PIC_LOCAL + "/temp.jpg");
			Intent takepic = NewImageUtil.getCropIntent(Uri.fromFile(temp),
					photoUri, true, 1, 1, 250, 250);
			startActivityForResult(takepic, 12);
			break;

		case 12:
			// 裁剪图片后返回
			if (f != null && f.exists()) {
				picturePath = f.getAbsolutePath();
				// The target size scales with screen density, e.g. density 2.0 gives 260 by 260;
				// the shrunk bitmap then overwrites the cropped file, so the upload sends the
				// smaller image.
				bitmap = NewImageUtil.zipImage(picturePath, 130
						* ScreenUtil.getScreenDensity(this), 130
						* ScreenUtil.getScreenDensity(this), 20);
				if (bitmap != null) {
					NewImageUtil.saveJPEG(bitmap, picturePath);
					face.setImageBitmap(bitmap);
					showLoadingDialog("照片上传中...");
					// Only the uid and local face path are set on the new UserDo handed to
					// AmUserInfoRunnable.
					UserDo user = new UserDo();
					user.setUid(F.user.getUid());
					user.setFaceLocal(picturePath);
					ThreadUtil.execute(new AmUserInfoRunnable(user, null, null,
							new MeNewUploadFaceHandler(Looper.myLooper(), this)));
				}

			}
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the uploaded file and stores its path as F.user's local face, so a later failed upload
	 * can fall back to it.
	 */
	public void updateFaceSuccess() {
		dismissLoadingDialog();
		showToast("上传成功！审核中");
		face.setImageBitmap(ImageUtil.getBitmap(picturePath));
		F.user.setFaceLocal(picturePath);
		picturePath = null;
	}

	public void updateFaceFail() {
		dismissLoadingDialog();
		showToast("上传失败");
		picturePath = null;
		// Restores the previous avatar: the stored local file if its path is not blank, else the
		// remote face, with default_avatar as the placeholder.
		if (StringUtil.isNotBlank(F.user.getFaceLocal())) {
			ImageUtil.setLocalImage(face, F.user.getFaceLocal(),
					R.drawable.default_avatar);
		} else {
			ImageUtil.setViewImage(face, F.user.getFace(),
					R.drawable.default_avatar);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed (true) and shows an exit prompt; confirming stops the socket
		// manager and ends the process with System.exit. Other keys return false without calling
		// super.
		boolean flag = false;
		Log.d("MainActivity", "keydown:" + keyCode);
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			Log.d("MainActivity", "按下返回键");
			showConfirmDialog(null, getString(R.string.exit_app), null, null,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SocketManager.getInstance().stop();
							System.exit(0);
						}
					});
			flag = true;
			break;
		default:
			flag = false;

		}
		return flag;
	}
	
	

}
