/*
 * Measures how quickly chat servers answer an HTTP probe and picks a chat endpoint from the
 * servers that respond. Each testIps overload probes every server once through getConnectTime. It
 * stores the elapsed milliseconds on the server object and keeps the servers that responded in a
 * queue ordered by that time. httpTest takes such a queue and walks it, trying each server up to
 * three times. It writes the first server that answers 200 into the shared static
 * ChatClient.httpConnectUrl.
 */
package com.jalsalia.csc.chat.util;

import android.util.Log;

import com.jalsalia.csc.chat.android.ChatClient;
import com.jalsalia.csc.chat.vo.ServerScoreVo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * 网络连接测试
 */
public class TestSpeed {
	
	/**
	 * 连接测试
	 * @return 是否连接成功
	 */
	public static boolean httpTest(PriorityQueue<ServerScoreVo> useScoreVos){
		boolean isOk = false;
		Iterator<ServerScoreVo> it = useScoreVos.iterator();
		while (it.hasNext()) {
			ServerScoreVo vo = it.next();
			StringBuilder httpUrl = new StringBuilder(); 
			httpUrl.append("http://");
			httpUrl.append(vo.getHost());
			httpUrl.append(":");
			httpUrl.append(vo.getPort());
		
			// Each server gets three attempts: a non-200 code or an IOException both raise count,
			// and the loop breaks once count reaches 3.
			int count = 0;
			
			while (!isOk){
				try {
					int httpCode = HttpUtil.httpTest(httpUrl.toString(), 2000);
					if(HttpURLConnection.HTTP_OK != httpCode){
						count++;
						Log.w("Test Speed", httpUrl.toString() + "http 连接状态码为" + httpCode);
						if(count > 2){
							break;
						}
					}else{
						httpUrl.append("/chat.do");
						ChatClient.httpConnectUrl = httpUrl.toString();
						isOk = true;
					}
					
				} catch (IOException e) {
					Log.e("test speed fail", e.getMessage(), e);
					count++;
					if(count > 2){
						break;
					}
				}
			}
			
			// In websocket mode, a server that fails all three attempts sets a fixed fallback URL
			// and isOk. The next pass then skips probing and returns true.
			if (isOk) {
				return isOk;
			} else if (ChatClient.isWebSocketMode) {
				ChatClient.httpConnectUrl = "http://chat-server.example/chat.do";
				isOk = true;
			}
		}
		
		return isOk;
	}
	
	/**
	 * 测试在用IP和备用IP的连接速度
	 * @param serverList
	 * @return 联通的服务器集合
	 */
	public static PriorityQueue<ServerScoreVo> testIps(List<ServerScoreVo> serverList) {
		// The head of this queue is the server with the smallest useTime.
		PriorityQueue<ServerScoreVo> useScoreVos = new PriorityQueue<ServerScoreVo>(3, new Comparator<ServerScoreVo>(){

			@Override
			public int compare(ServerScoreVo vo1, ServerScoreVo vo2) {
				long use1 = vo1.getUseTime();
				long use2 = vo2.getUseTime();
				// Example: 120 ms against 300 ms gives -1, so the 120 ms server sorts first.
				if(use1 > use2){
					return 1;
				}else if(use1 < use2){
					return -1;
				}else{
					return 0;
				}
			}
		});
		
		try{
			if(serverList == null){
				Log.w("test speed", "测试网络速度的服务器列表为空");
				// A null list yields null rather than an empty queue. An exception during the loop
				// instead returns the servers measured so far.
				useScoreVos = null;
			}else{
				for(ServerScoreVo scoreVo : serverList){
					long useTime = TestSpeed.getConnectTime(scoreVo);
					// -1 marks a probe that threw, and such servers are left out of the queue.
					if(useTime != -1){
						scoreVo.setUseTime(useTime);
						Log.i("Speed Test Task", "服务器ip:"+scoreVo.getHost()
								+", 端口：" + scoreVo.getPort()+", 耗时：" + useTime + " ms");
						useScoreVos.add(scoreVo);
					}
				}
			}
		}catch(Exception e){
			Log.e("Test Speed", e.getMessage(), e);
		}
		
		return useScoreVos;
	}
	
	/**
	 * 测试在用IP和备用IP的连接速度
	 * @param ipListServerUrl 服务器列表地址
	 * @return 联通的服务器集合
	 */
	public static PriorityQueue<ServerScoreVo> testIps(String ipListServerUrl) {
		PriorityQueue<ServerScoreVo> useScoreVos = new PriorityQueue<ServerScoreVo>(3, new Comparator<ServerScoreVo>(){

			@Override
			public int compare(ServerScoreVo vo1, ServerScoreVo vo2) {
				long use1 = vo1.getUseTime();
				long use2 = vo2.getUseTime();
				return use1 < use2 ? -1 : (use1 == use2 ? 0 : 1);
			}
		});
		
		try{
			// The list is fetched with a 10-second timeout and parsed as a JSON array. If the
			// fetch throws, the catch below leaves an empty queue.
			String json = HttpUtil.httpPost(ipListServerUrl, null, 10000, null);
			List<ServerScoreVo> serverList = JsonUtil.formatJSonArray(json, ServerScoreVo.class);
			if(serverList == null){
				Log.w("test speed", "测试网络速度的服务器列表为空");
				useScoreVos = null;
			}else{
				for(ServerScoreVo scoreVo : serverList){
					long useTime = TestSpeed.getConnectTime(scoreVo);
					if(useTime != -1){
						scoreVo.setUseTime(useTime);
						Log.i("Speed Test Task", "服务器ip:"+scoreVo.getHost()
								+", 端口：" + scoreVo.getPort()+", 耗时：" + useTime + " ms");
						useScoreVos.add(scoreVo);
					}
				}
			}
		}catch(Exception e){
			Log.e("Test Speed", e.getMessage(), e);
		}
		
		return useScoreVos;
	}
	
	/**
	 * 获取连接请求时间
	 * @param scoreVo
	 * @return 
	 * 		 time=连接成功时间
	 *       time=-1连接异常, 测试失败
	 *       time=startTime返回码非200
	 */
	public static long getConnectTime(ServerScoreVo scoreVo)throws IOException{
		long start = System.currentTimeMillis();
		// -1 is left only when the probe throws an IOException, which is caught and logged below.
		long time = -1;
		try{
			int code = HttpUtil.httpTest("http://"+scoreVo.getHost()+":"+scoreVo.getPort(), 3000);
			if(code != HttpURLConnection.HTTP_OK){
				Log.w("TS warning", "连接一场返回代号为：" + code);
				// Returning the start timestamp yields a value far larger than any elapsed time,
				// so this server sorts behind every server that answered 200.
				time = start;
			}else{
				time = System.currentTimeMillis();
				time = time - start;
			}
		}catch(IOException e){
			Log.e("Test Speed", "连接失败 ip="+scoreVo.getHost()+", port="+scoreVo.getPort(), e);
		}
		
		return time;
	}

}
