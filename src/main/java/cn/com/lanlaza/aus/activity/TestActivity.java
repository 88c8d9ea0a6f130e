/*
 * Shows a screen built from the test layout, holding an HTML notice string and a text view field;
 * messages delivered through the base activity's callback are ignored.
 */
package cn.com.lanlaza.aus.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.lanlaza.aus.R;
import cn.com.tx.aus.activity.BaseActivity;

public class TestActivity extends BaseActivity {

	private TextView textView;
	/**
	 * Notice text stored as HTML markup, with br tags for line breaks plus anchor links and inline
	 * images, so the tags are part of the string itself.
	 */
	private String res="星河客户端第1版正式上线<br/>  使用客户端访问星河每天可获得500积分<br/><br/>    安装要求:Android2.2系统<br/>  软件大小:4.6M<br/>  <a href=\"http://img.portal.example/img/android/apk/client-android.apk?\">﹥﹥下载</a><br/>  已安装过老版本的可以直接更新<br/>不支持IPHONE手机、Ipad及诺基亚等非android系统手机下载安装 <br/> IOS、塞班、WP版本仍在研发...<br/><br/>    首页：功能便捷找寻，一触即可<br/>  <a href='http://img.portal.example/img/android/notice/001.jpg'><img src='http://img.portal.example/img/android/notice/001.jpg' alt='图片'/></a><br/>  消息：点击头像可进入个人中心，点击列表可进行聊天，长按列表可对聊天记录进行删除<br/>  <a href='http://img.portal.example/img/android/notice/002.jpg'><img src='http://img.portal.example/img/android/notice/002.jpg' alt='图片'/></a><br/>";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	  // Android requires this super call; skipping it makes the framework throw.
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.test);
  }

	/**
	 * Every message passed here is dropped, since the body is empty.
	 */
	@Override
	public void receiveMessage(Object msg) {
	}
}
