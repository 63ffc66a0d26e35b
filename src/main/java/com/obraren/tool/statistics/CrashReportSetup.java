package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.quavafen.template.StringCrypto;
import com.obraren.tool.statistics.internal.crashreport.CrashLog;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

/**
 * <p>
 * CrashReportSetup sets up crash reporting and follows the preference that turns it on or off.
 * </p>
 */
public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * <p>
	 * log tag for the messages written by this class
	 * </p>
	 */
	public static final String LOG_TAG = StringCrypto.encrypt("");

	/** key for the resource id of the small icon (in status bar) */
	public static final String KEY_SMALL_ICON = StringCrypto.encrypt("");

	/** key for the resource id of the ticker text */
	public static final String KEY_TICKER_TEXT = StringCrypto.encrypt("");

	/** key for the resource id of the notification title */
	public static final String KEY_NOTIFICATION_TITLE = StringCrypto.encrypt("");

	/** key for the resource id of the notification text */
	public static final String KEY_NOTIFICATION_TEXT = StringCrypto.encrypt("");

	/** key for the resource id of the dialog icon */
	public static final String KEY_DIALOG_ICON = StringCrypto.encrypt("");

	/** key for the resource id of the dialog title */
	public static final String KEY_DIALOG_TITLE = StringCrypto.encrypt("");

	/** key for the resource id of the dialog's text */
	public static final String KEY_DIALOG_TEXT = StringCrypto.encrypt("");

	public static final String KEY_EXTRA_CONFIG = StringCrypto.encrypt("");

	public static final String KEY_OPTIONAL_EXTRA = StringCrypto.encrypt("");

	public static final String KEY_RESERVED = StringCrypto.encrypt("");

	/** The shared preference key that determines whether crash reporting is enabled. */
	private static final String KEY_CRASH_REPORT_ENABLED = StringCrypto.encrypt("");



	/** preferences hold their listeners weakly: this keeps the installed instance alive */
	private static CrashReportSetup installed = null;

	private Context context = null;
	SharedPreferences preferences = null;

	/**
	 * <p>
	 * Stores the context, listens to preference changes and configures the reporter if reporting is enabled.
	 * </p>
	 * 
	 * @param context
	 *            A context is needed for preference access and resource lookup.
	 */
	private void initialize(Context context) {

		this.context = context;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
		this.preferences.registerOnSharedPreferenceChangeListener(this);

		boolean reportingEnabled = false;
		try {
			reportingEnabled = this.preferences.getBoolean(KEY_CRASH_REPORT_ENABLED, true);
		} catch (final Exception ex) {
		}

		if (reportingEnabled) {
			configureReporter();
		} else {
			CrashLog.log(LOG_TAG, StringCrypto.encrypt("") + context.getPackageName() +
					StringCrypto.encrypt(""));
		}
	}

	/**
	 * Configures the shared crash reporter to be used by this app/environment.
	 */
	private void configureReporter() {
		CrashLog.log(LOG_TAG, StringCrypto.encrypt("") + context.getPackageName() +
				StringCrypto.encrypt(""));

		final CrashReporter reporter = CrashReporter.getInstance();
		reporter.setReportUri(this.getUri());
		reporter.setInteractionMode(this.getInteractionMode());
		reporter.setResources(this.getResourceBundle());
		reporter.setContext(context.getApplicationContext());
		reporter.install();
	}

	/**
	 * <p>
	 * Creates a setup instance and initialises it with the given context.
	 * </p>
	 * 
	 * @param context
	 *            A context is needed for preference access and resource lookup.
	 */
	public static void install(Context context) {
		installed = new CrashReportSetup();
		installed.initialize(context);
	}

	// ------------------------------------------------
	// Configuration data and methods
	// ------------------------------------------------

	/**
	 * defines the middle part of the reporter uri
	 */
	public String getRelativePath() {
		return StringCrypto.encrypt("");
	}

	/**
	 * builds the reporter uri around the relative path
	 */
	public Uri getUri() {
		return Uri.parse(StringCrypto.encrypt("") + getRelativePath() + StringCrypto.encrypt(""));
	}

	/**
	 * defines the interaction mode of the reporter
	 * 
	 * @return always {@link ReportingInteractionMode#NOTIFICATION}
	 */
	ReportingInteractionMode getInteractionMode() {
		return ReportingInteractionMode.NOTIFICATION;
	}

	/**
	 * get the needed resources
	 * 
	 * @return the resource bundle
	 */
	public Bundle getResourceBundle() {
		final Bundle bundle = new Bundle();

		bundle.putInt(CrashReportSetup.KEY_SMALL_ICON, android.R.drawable.stat_notify_error);
		bundle.putInt(CrashReportSetup.KEY_TICKER_TEXT, R.string.crash_notif_ticker_text);
		bundle.putInt(CrashReportSetup.KEY_NOTIFICATION_TITLE, R.string.crash_notif_title);
		bundle.putInt(CrashReportSetup.KEY_NOTIFICATION_TEXT, R.string.crash_notif_text);
		bundle.putInt(CrashReportSetup.KEY_DIALOG_ICON, android.R.drawable.ic_dialog_info);
		bundle.putInt(CrashReportSetup.KEY_DIALOG_TITLE, R.string.crash_dialog_title);
		bundle.putInt(CrashReportSetup.KEY_DIALOG_TEXT, R.string.crash_dialog_text);

		return bundle;
	}

	// ------------------------------------------------
	// work with preferences
	// ------------------------------------------------

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String key) {
		if (CrashReportSetup.KEY_CRASH_REPORT_ENABLED.equals(key)) {
			Boolean reportingEnabled = false;
			try {
				reportingEnabled = preferences.getBoolean(CrashReportSetup.KEY_CRASH_REPORT_ENABLED, true);
			} catch (final Exception ex) {
			}

			if (reportingEnabled) {
				configureReporter();
			} else {
				CrashReporter.getInstance().uninstall();
			}

		}
	}

}
