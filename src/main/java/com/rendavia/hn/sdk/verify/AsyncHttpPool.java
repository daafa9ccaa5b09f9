/*
 * Runs a listener's request on an Android AsyncTask worker thread and writes log lines around it.
 * The constructor stores the listener, execute(Integer...) passes the type code to doInBackground,
 * and whatever request() returns reaches onPostExecute on the UI thread.
 */
package com.rendavia.hn.sdk.verify;

import android.os.AsyncTask;
import android.util.Log;

import com.rendavia.hn.sdk.inter.ICHSYSRequestUpListener;

public class AsyncHttpPool extends  AsyncTask<Integer, Integer, Object> {
	
	/**
	 * These type codes are the values callers pass to execute; doInBackground reads the code but
	 * runs the same request for every value.
	 */
	public static final int TYPE_LEVEL=1;//角色每次升级
	public static final int TYPE_TIMEIN=2;//角色在线时长
	public static final int TYPE_LOG=3;//其他日志
	public static final int TYPE_INGAME=4;
	public static final int TYPE_SELETE_SERVER=5;//选择服务器
	public static final int TYPE_ENTERGAME=6;//进入游戏
	public static final int TYPE_CREATE_ROLE=7;//创建角色
	
	
	//	说明：重写doInBackground()方法，但也可以重写onPreExecute
	//	onPostExecute()方法，但一般只对AsyncTask的构造函数进行初始化。
	//	通过execute(Integer…)方法触发在doInBackground()中执行任务。
	private ICHSYSRequestUpListener _threadPoolTaskListener;
	/**
	 * 构造函数
	 * @param threadPoolTaskListener
	 */
	public AsyncHttpPool(ICHSYSRequestUpListener threadPoolTaskListener) {
		super();
		_threadPoolTaskListener=threadPoolTaskListener;
		
	}
	
	@Override
	protected Object doInBackground(Integer... params) {
		// Calling execute with no arguments throws ArrayIndexOutOfBoundsException here, on the
		// worker thread.
		int what=params[0];
		// A null listener given to the constructor fails here with NullPointerException.
		return _threadPoolTaskListener.request();
	}
	
//	①doInBackground(Params…)：
//	AsyncTask的子类必须实现此方法，此方法在WorkerThread中执行，
//	完成任务的主要工作，通常需要较长的时间。
//	②onPreExecute()：
//	此方法在主线程执行，任务执行的前执行操作，一般做准备工作。
//	③onPostExecute(Result)：
//	在doInBackground方法执行结束之后，在运行在UI线程中，
//	可以对UI空间进行操作。doInBackground返回值将作为此方法的参数。
//	④onProgressUpdate(Progress…):
//	在调用publishProgress之后，此方法被调用。
//	运行在UI线程，可以用来动态显示一些信息，例如进度条。一般应用于多任务。
//	⑤onCancelled()：
//	当异步任务被取消时被调用，运行在UI线程中。
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	  	Log.i("test", "hnmg onPostExecute" );
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
	
	/**
	 * Runs instead of onPostExecute when the task is cancelled.
	 */
	@Override
	protected void onCancelled(Object result) {
		super.onCancelled(result);
		
	}
	
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The request result is not used beyond this log line.
		Log.i("test", "hnmg onPostExecute" );
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
	
}
