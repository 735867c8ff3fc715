/*
 * Subscribes to a Firebase messaging topic on a background thread and afterwards reports the
 * result to an optional listener on the main thread.
 */
package app.messaging.topic;

import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessaging;

public class TopicSubscriber extends AsyncTask<Void, Void, Boolean> {

	private String topic;
	private ResultListener listener;

	public TopicSubscriber(String topic, ResultListener listener) {
		this.topic = topic;
		this.listener = listener;
	}

	@Override
	protected Boolean doInBackground(Void... val) {

		// A true result only means the subscribe request was issued, since its returned task is
		// not awaited; a null topic gives false and therefore onFailure.
		if (this.topic != null) {
			FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + topic);
			return true;
		}

		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (listener != null) {
			if (result) {
				listener.onSuccess();
			} else {
				listener.onFailure();
			}
		}
	}

	public interface ResultListener {
		void onSuccess();

		void onFailure();
	}
}
