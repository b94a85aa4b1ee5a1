/*
 * Holds one process-wide set of platform API wrappers and exposes each through a static getter.
 * The instance is created either by RuntimeBuilder.build through createInstance, which also stores
 * the builder's Context in a static field, or lazily by getInstance with default wrappers, which
 * needs that Context already set. Voice and data service state and voice cellular access are
 * resolved per subscription id from the SubscriptionApi, with service state doing so only from
 * Lollipop MR1. The SDK level comes from versionApi, which defaults to BuildVersionProvider.
 */
package com.tm.runtime;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;

import com.tm.runtime.api.ActivityManagerApi;
import com.tm.runtime.api.AlarmApi;
import com.tm.runtime.api.AppOpsApi;
import com.tm.runtime.api.AudioApi;
import com.tm.runtime.api.CellInfoApi;
import com.tm.runtime.api.CellularApi;
import com.tm.runtime.api.ConnectivityApi;
import com.tm.runtime.api.DeviceApi;
import com.tm.runtime.api.DisplayApi;
import com.tm.runtime.api.JobApi;
import com.tm.runtime.api.LocationApi;
import com.tm.runtime.api.NetworkStatsApi;
import com.tm.runtime.api.PackageApi;
import com.tm.runtime.api.PhoneStateApi;
import com.tm.runtime.api.PowerApi;
import com.tm.runtime.api.ServiceStateApi;
import com.tm.runtime.api.SettingsApi;
import com.tm.runtime.api.SignalApi;
import com.tm.runtime.api.SubscriptionApi;
import com.tm.runtime.api.TelephonyApi;
import com.tm.runtime.api.UsageApi;
import com.tm.runtime.api.VersionApi;

import java.util.Objects;

/**
 * This class provides a layer to access Android APIs.
 */
public class RuntimeEnvironment {
	/**
	 * Null until the first createInstance or getInstance; both keep an existing instance, so once
	 * set it is not replaced.
	 */
	private static RuntimeEnvironment instance;

	/**
	 * Set only by the constructor; getInstance throws while it is null, so the first creation must
	 * go through a builder with a context.
	 */
	private static Context context;

	/**
	 * Recreated in getSdkVersion if it is ever null.
	 */
	private static VersionApi versionApi = new BuildVersionProvider();

	private final DeviceApi deviceApi;
	private final TelephonyApi telephonyApi;
	private final ServiceStateApi serviceStateApi;
	private final CellInfoApi cellInfoApi;
	private final SubscriptionApi subscriptionApi;
	private final AudioApi audioApi;
	private final ConnectivityApi connectivityApi;
	private final AlarmApi alarmApi;
	private final PowerApi powerApi;
	private final LocationApi locationApi;
	private final SignalApi signalApi;
	private final ActivityManagerApi activityManagerApi;
	private final DisplayApi displayApi;
	private final NetworkStatsApi networkStatsApi;
	private final PhoneStateApi phoneStateApi;
	private final UsageApi usageApi;
	private final AppOpsApi appOpsApi;
	private final JobApi jobApi;
	private final SettingsApi settingsApi;
	private final PackageApi packageApi;
	private final CellularApi cellularApi;

	/**
	 * Creates the singleton from the references held by the builder, if it does not exist yet
	 */
	static RuntimeEnvironment createInstance(final RuntimeBuilder builder) {
		// Example: the first call builds from its builder; a second call with another builder
		// returns the first instance unchanged.
		return instance = (instance == null ? new RuntimeEnvironment(builder) : instance);
	}

	/**
	 * Private Constructor to enforce the usage of the singleton
	 */
	private RuntimeEnvironment(final RuntimeBuilder builder) {
		// Writes the shared static context; runs once, since the constructor is only reached while
		// no instance exists.
		RuntimeEnvironment.context = builder.context;

		this.deviceApi = builder.deviceApi;
		this.telephonyApi = builder.telephonyApi;
		this.serviceStateApi = builder.serviceStateApi;
		this.cellInfoApi = builder.cellInfoApi;
		this.subscriptionApi = builder.subscriptionApi;
		this.audioApi = builder.audioApi;
		this.connectivityApi = builder.connectivityApi;
		this.alarmApi = builder.alarmApi;
		this.powerApi = builder.powerApi;
		this.locationApi = builder.locationApi;
		this.signalApi = builder.signalApi;
		this.activityManagerApi = builder.activityManagerApi;
		this.displayApi = builder.displayApi;
		this.networkStatsApi = builder.networkStatsApi;
		this.phoneStateApi = builder.phoneStateApi;
		this.usageApi = builder.usageApi;
		this.appOpsApi = builder.appOpsApi;
		this.jobApi = builder.jobApi;
		this.settingsApi = builder.settingsApi;
		this.packageApi = builder.packageApi;
		this.cellularApi = builder.cellularApi;
	}

	/**
	 * Returns the singleton, building it with the default implementations on first use
	 */
	private static RuntimeEnvironment getInstance() {
		// Throws NullPointerException with this message when no builder has supplied a context
		// yet.
		Objects.requireNonNull(context, "The context must not be null while initialize the AndroidRE");

		// build itself stores the new instance through createInstance, so this assignment stores
		// the same object.
		return instance = (instance == null ? new RuntimeBuilder().build(context) : instance);
	}

	public static TelephonyApi getTelephonyApi() {
		return getInstance().telephonyApi;
	}

	public static ServiceStateApi getServiceStateApi() {
		return getInstance().serviceStateApi;
	}

	public static SubscriptionApi getSubscriptionApi() {
		return getInstance().subscriptionApi;
	}

	public static AudioApi getAudioApi() {
		return getInstance().audioApi;
	}

	public static ConnectivityApi getConnectivityApi() {
		return getInstance().connectivityApi;
	}

	public static AlarmApi getAlarmApi() {
		return getInstance().alarmApi;
	}

	public static PowerApi getPowerApi() {
		return getInstance().powerApi;
	}

	public static LocationApi getLocationApi() {
		return getInstance().locationApi;
	}

	public static SignalApi getSignalApi() {
		return getInstance().signalApi;
	}

	public static ActivityManagerApi getActivityManagerApi() {
		return getInstance().activityManagerApi;
	}

	public static DisplayApi getDisplayApi() {
		return getInstance().displayApi;
	}

	public static NetworkStatsApi getNetworkStatsApi() {
		return getInstance().networkStatsApi;
	}

	public static PhoneStateApi getPhoneStateApi() { return getInstance().phoneStateApi; }

	public static UsageApi getUsageApi() {
		return getInstance().usageApi;
	}

	public static AppOpsApi getAppOpsApi() {
		return getInstance().appOpsApi;
	}

	public static JobApi getJobApi() {
		return getInstance().jobApi;
	}

	public static SettingsApi getSettingsApi() {
		return getInstance().settingsApi;
	}

	public static PackageApi getPackageApi() {
		return getInstance().packageApi;
	}

	public static DeviceApi getDeviceApi() {
		return getInstance().deviceApi;
	}

	/**
	 * Service state for the subscription used for data.
	 */
	public static ServiceStateApi getDataServiceState() {
		return getServiceStateOf(SubscriptionKind.DATA);
	}

	public static ServiceStateApi getVoiceServiceState() {
		return getServiceStateOf(SubscriptionKind.VOICE);
	}

	private static ServiceStateApi getServiceStateOf(final SubscriptionKind kind) {
		// Below Lollipop MR1 the shared wrapper is returned without subscription selection; this
		// path reads instance directly rather than through getInstance, so the environment must
		// already exist.
		return getSdkVersion() < Build.VERSION_CODES.LOLLIPOP_MR1
				? instance.serviceStateApi
				: getServiceStateFor(kind);
	}


	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	private static ServiceStateApi getServiceStateFor(final SubscriptionKind kind) {
		// Null when no service state wrapper was set.
		if (instance.serviceStateApi == null) {
			return null;
		}

		// The id comes from getSubscriptionApi, which does go through getInstance.
		final int subscriptionId = getSubscriptionIdFor(kind);
		return instance.serviceStateApi.forSubscription(subscriptionId);
	}

	public static CellularApi getVoiceCellularApi() {
		return getCellularFor(SubscriptionKind.VOICE);
	}

	private static CellularApi getCellularFor(final SubscriptionKind kind) {
		// Null when no cellular wrapper was set; unlike service state, this path has no SDK check.
		if (instance.cellularApi == null) {
			return null;
		}

		final int subscriptionId = getSubscriptionIdFor(kind);
		// Passes the shared static context along with the chosen subscription id.
		return instance.cellularApi.forSubscription(context, subscriptionId);
	}


	private static int getSubscriptionIdFor(SubscriptionKind kind) {
		final int subscriptionId;

		// VOICE and DATA ask the SubscriptionApi for the matching id.
		switch (kind) {
			case VOICE:
				subscriptionId = getSubscriptionApi().getVoiceSubscriptionId();
				break;
			case DATA:
				subscriptionId = getSubscriptionApi().getDataSubscriptionId();
				break;
			case NONE:
			default:
				// NONE and any unknown kind map to INVALID_SUBSCRIPTION_ID.
				subscriptionId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
				break;
		}
		return subscriptionId;
	}

	public static int getSdkVersion() {
		// Restores the default provider if the field is null, so this never dereferences a null
		// source.
		if(versionApi == null) {
			versionApi = new BuildVersionProvider();
		}
		return versionApi.getSdkVersion();
	}

	private enum SubscriptionKind {
		NONE, VOICE, DATA;
	}
}
