/*
 * Fluent wrapper that builds and posts an Android notification through NotificationCompat.
 * setChannel registers a channel on API 26+ from the current color, badge and sound fields.
 * setContent then creates the NotificationCompat.Builder from all stored fields. Later setters
 * store their value and also patch that builder when it exists. Image loads go through Glide and
 * block the calling thread, and showNotification posts the result under notifyId or a generated
 * id.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.resource.AppColors;
import app.ui.base.util.ThemeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.concurrent.ExecutionException;

public class NotificationBuilder {

	/**
	 * -1 means unset; show then posts under a fresh id from NotificationIdGenerator.
	 */
	private int notifyId = -1;
	private String title;
	private String contentText;
	private int smallIcon;
	private String largeImageUrl;

	/**
	 * 0 means unset; setChannel then fills it from the theme accent color, falling back to dark
	 * gray.
	 */
	private int color;
	private String channelId;
	/**
	 * Null until setContent. Most setters update it only when present; otherwise buildNotification
	 * reads their stored field later.
	 */
	private NotificationCompat.Builder builder;
	private boolean autoCancel;
	private boolean ongoing;
	private boolean vibrate;
	/**
	 * Passed to the builder only on API 26+.
	 */
	private int priority = NotificationManager.IMPORTANCE_DEFAULT;
	private boolean useDefaultSound = true;
	private Uri soundUri;

	private Context context;
	private NotificationManager notificationManager;
	/**
	 * Loaded from largeImageUrl in buildNotification and reused by loadImages as the big large
	 * icon of the expanded style.
	 */
	private Bitmap largeImageBitmap;

	public NotificationBuilder(Context context) {
		this.context = context;
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private String imageUrl;

	private Bitmap imageBitmap;

	private int summaryId;

	private NotificationCompat.Builder expandedBuilder;

	/**
	 * Requires setContent first, because builder is dereferenced without a check. Loads imageUrl
	 * synchronously, makes it the large icon and switches the style to BigPictureStyle, replacing
	 * the BigTextStyle set earlier. On a load failure the exception is printed and the builder
	 * keeps its previous style.
	 */
	private void loadImages() {
		try {
			RequestBuilder<Bitmap> request = Glide
							.with(context)
							.asBitmap();
			request.load(imageUrl);
			Bitmap bitmap = request
							.submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
							.get();
			this.imageBitmap = bitmap;
			if (bitmap != null) {
				this.builder.setLargeIcon(bitmap);
			}

			NotificationCompat.BigPictureStyle expandedStyle = new NotificationCompat.BigPictureStyle();
			expandedStyle.bigLargeIcon(largeImageBitmap);
			expandedStyle.bigPicture(imageBitmap);
			expandedStyle.setBigContentTitle(title);
			expandedStyle.setSummaryText(contentText);
			this.builder.setStyle(expandedStyle);
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private void show() {
		if (this.expandedBuilder != null) {
			// When an expanded builder exists, its notification is posted under summaryId before
			// the main one.
			this.notificationManager.notify(summaryId, expandedBuilder.build());
		}
		this.notificationManager.notify(notifyId == -1 ? NotificationIdGenerator.nextId() : notifyId, builder.build());
	}

	private boolean showBadge = false;

	/**
	 * Create notification channel
	 *
	 * @param channelId notification channel id
	 */
	public NotificationBuilder setChannel(String channelId, boolean showBadge) {
		this.showBadge = showBadge;
		this.channelId = channelId;
		// An explicit setColor before this call wins. Sound and badge settings must also come
		// before this call, because createChannel reads them right away.
		if (color == 0) {
			color = ThemeUtils.getThemeColor(context, AppColors.colorAccent, Color.DKGRAY);
		}
		createChannel(context, this.channelId, color);
		return this;
	}

	/**
	 * Set image for notification
	 */
	public NotificationBuilder setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		// Loading happens immediately, so setContent must already have been called.
		loadImages();
		return this;
	}


	/**
	 * Setup channel and show badge
	 */
	public NotificationBuilder setChannelDefault(String channelId) {
		setChannel(channelId, true);
		return this;
	}

	/**
	 * Priority of notification
	 */
	public NotificationBuilder setPriority(int priority) {
		this.priority = priority;
		// Without a builder, the value waits in the field for buildNotification.
		if (this.builder != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				this.builder.setPriority(priority);
			}
		}
		return this;
	}

	/**
	 * Notification vibrate
	 */
	public NotificationBuilder setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
		if (this.builder != null) {
			// vibrate is mapped to the alert-once and local-only flags on the builder.
			builder.setOnlyAlertOnce(vibrate);
			builder.setLocalOnly(true);
		}
		return this;
	}

	/**
	 * Use for turnOff or ON notification Sound
	 */
	public NotificationBuilder setDefaultSound(boolean turnOn) {
		setSound(turnOn, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		return this;
	}

	private void buildNotification() {
		// Creates a fresh builder, so builder-only settings made earlier, such as a content intent
		// or progress, are lost.
		builder = new NotificationCompat.Builder(context, this.channelId);
		builder.setContentTitle(title);
		builder.setContentText(contentText);
		builder.setAutoCancel(autoCancel);
		builder.setOngoing(ongoing);

		builder.setSmallIcon(smallIcon);
		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
		style.bigText(contentText);
		style.setBigContentTitle(title);
		builder.setStyle(style);
		builder.setOnlyAlertOnce(vibrate);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder.setPriority(priority);
		}

		if (this.vibrate) {
			builder.setLocalOnly(true);
		}

		// Sound
		if (useDefaultSound) {
			// Only the default notification URI is used here; a custom soundUri reaches the
			// builder only through setSound after this.
			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		} else {
			builder.setSound(null);
		}

		// Strictly above M, so from API 24 on.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			builder.setColor(color);
		}
		try {
			// Blocking Glide load; a null bitmap leaves the large icon unset.
			if (largeImageUrl != null) {
				RequestBuilder<Bitmap> request = Glide
								.with(context)
								.asBitmap();
				request.load(largeImageUrl);
				Bitmap bitmap = request
								.submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
								.get();
				largeImageBitmap = bitmap;
				if (bitmap != null) {
					builder.setLargeIcon(bitmap);
				}
			}
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public NotificationBuilder setContent(int smallIcon, String title, String contentText, String largeImageUrl) {
		this.smallIcon = smallIcon;
		this.title = title;
		this.contentText = contentText;
		this.largeImageUrl = largeImageUrl;
		buildNotification();
		return this;
	}

	/**
	 * Notification id
	 */
	public NotificationBuilder setNotifyId(int notifyId) {
		this.notifyId = notifyId;
		return this;
	}

	/**
	 * Show notification with id setup
	 */
	public void showNotification() {
		show();
	}

	/**
	 * Set color for notification
	 */
	public NotificationBuilder setColor(int color) {
		this.color = color;
		return this;
	}

	public NotificationBuilder setContentText(String contentText) {
		this.contentText = contentText;
		// Replaces the current style with a new BigTextStyle, discarding any BigPictureStyle from
		// setImageUrl.
		if (builder != null) {
			builder.setContentText(this.contentText);
			NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
			style.bigText(contentText);
			style.setBigContentTitle(title);
			builder.setStyle(style);
		}
		return this;
	}

	public NotificationBuilder setAutoCancel(boolean autoCancel) {
		this.autoCancel = autoCancel;
		if (builder != null) {
			builder.setAutoCancel(autoCancel);
		}
		return this;
	}

	public NotificationBuilder setOngoing(boolean ongoing) {
		this.ongoing = ongoing;
		if (builder != null) {
			builder.setOngoing(ongoing);
		}
		return this;
	}

	public NotificationBuilder setContentIntent(PendingIntent contentIntent) {
		// With no builder yet, the intent is dropped, so call this after setContent.
		if (builder != null) {
			builder.setContentIntent(contentIntent);
		}
		return this;
	}

	/**
	 * Progress bar base on
	 *
	 * @param max           max value of progress bar
	 * @param progress      current progress value
	 * @param indeterminate determinate or not
	 */
	public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
		// builder is used without a check, so this must follow setContent.
		builder.setProgress(max, progress, indeterminate);
		return this;
	}

	/**
	 * Set sound for notification
	 */
	public NotificationBuilder setSound(boolean turnOn, Uri soundUri) {
		this.useDefaultSound = turnOn;
		// soundUri is stored only when a builder exists and turnOn is true; otherwise only the
		// on/off flag survives for createChannel and buildNotification.
		if (this.builder != null) {
			if (turnOn) {
				this.soundUri = soundUri;
				builder.setSound(soundUri);
			} else {
				builder.setSound(null);
			}
		}
		return this;
	}

	public void cancel() {
		if (this.notificationManager != null) {
			// Cancels the id given to setNotifyId, or -1 when none was set.
			this.notificationManager.cancel(notifyId);
		}
	}

	private void createChannel(Context context, String name, int color) {
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Importance is always HIGH here, independent of the priority field. The channel's id
			// and its display name are both the given name.
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel channel = new NotificationChannel(name, name, importance);
			channel.enableLights(true);
			channel.setLightColor(color);
			channel.setShowBadge(showBadge);
			channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


			// setup sound
			if (!useDefaultSound) {
				channel.setSound(null, null);
			} else {
				// Stores the default URI in the soundUri field as a side effect.
				if (soundUri == null) {
					soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				}
				AudioAttributes audioAttributes = new AudioAttributes.Builder()
								.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
								.setUsage(AudioAttributes.USAGE_NOTIFICATION)
								.build();
				channel.setSound(soundUri, audioAttributes);
			}

			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(channel);
			}
		}
	}
}
