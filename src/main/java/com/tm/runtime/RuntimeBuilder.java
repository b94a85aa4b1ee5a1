/*
 * Collects the implementations RuntimeEnvironment hands out. Callers may set any public field
 * beforehand, for example to a test double, and build fills each field still null with the default
 * wrapper bound to the given Context before passing the builder to
 * RuntimeEnvironment.createInstance.
 */
package com.tm.runtime;

import android.content.Context;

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

public class RuntimeBuilder {
	/**
	 * Set by build and copied into RuntimeEnvironment's static context when the environment is
	 * created.
	 */
	public Context context = null;

	/**
	 * Each api field left null gets its default in build; a value already set is kept as it is.
	 */
	public DeviceApi deviceApi = null;
	public TelephonyApi telephonyApi = null;
	public ServiceStateApi serviceStateApi = null;
	public CellInfoApi cellInfoApi = null;
	public SubscriptionApi subscriptionApi = null;
	public AudioApi audioApi = null;
	public ConnectivityApi connectivityApi = null;
	public AlarmApi alarmApi = null;
	public PowerApi powerApi = null;
	public LocationApi locationApi = null;
	public SignalApi signalApi = null;
	public ActivityManagerApi activityManagerApi = null;
	public DisplayApi displayApi = null;
	public NetworkStatsApi networkStatsApi = null;
	public PhoneStateApi phoneStateApi = null;
	public UsageApi usageApi = null;
	public AppOpsApi appOpsApi = null;
	public JobApi jobApi = null;
	public SettingsApi settingsApi = null;
	public PackageApi packageApi = null;
	public CellularApi cellularApi = null;


	/**
	 * Example: with only audioApi set beforehand, that instance is kept and the other 20 api
	 * fields get default wrappers.
	 */
	public RuntimeEnvironment build(Context c) {
		this.context = c;

		if (deviceApi == null) {
			// DeviceWrapper is the only default built without the context.
			deviceApi = new DeviceWrapper();
		}
		if (telephonyApi == null) {
			telephonyApi = new TelephonyWrapper(c);
		}

		if (serviceStateApi == null) {
			serviceStateApi = new ServiceStateWrapper(c);
		}

		if (cellInfoApi == null) {
			cellInfoApi = new CellInfoWrapper(c);
		}

		if (subscriptionApi == null) {
			subscriptionApi = new SubscriptionWrapper(c);
		}

		if (audioApi == null) {
			audioApi = new AudioManagerWrapper(c);
		}

		if (connectivityApi == null) {
			connectivityApi = new ConnectivityWrapper(c);
		}

		if (alarmApi == null) {
			alarmApi = new AlarmManagerWrapper(c);
		}

		if (powerApi == null) {
			powerApi = new PowerManagerWrapper(c);
		}

		if (locationApi == null) {
			locationApi = new LocationManagerWrapper(c);
		}

		if (signalApi == null) {
			signalApi = new SignalWrapper(c);
		}

		if (activityManagerApi == null) {
			activityManagerApi = new SystemActivityManager(c);
		}

		if (displayApi == null) {
			displayApi = new DisplayManagerWrapper(c);
		}

		if (networkStatsApi == null) {
			networkStatsApi = new NetworkStatsWrapper(c);
		}

		if (phoneStateApi == null) {
			phoneStateApi = new PhoneStateWrapper(c);
		}

		if (usageApi == null) {
			usageApi = new UsageStatsWrapper(c);
		}

		if (appOpsApi == null) {
			appOpsApi = new AppOpsWrapper(c);
		}

		if (jobApi == null) {
			jobApi = new JobSchedulerWrapper(c);
		}

		if (settingsApi == null) {
			settingsApi = new SettingsWrapper(c);
		}

		if (packageApi == null) {
			packageApi = new PackageManagerWrapper(c);
		}

		if (cellularApi == null) {
			cellularApi = new CellularWrapper(c);
		}

		// createInstance uses this builder only when no environment exists yet; otherwise the
		// existing one is returned and these fields and the context are ignored.
		return RuntimeEnvironment.createInstance(this);
	}
}
