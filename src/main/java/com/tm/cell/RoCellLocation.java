/*
 * Builds a snapshot of the serving cell from a ServiceState through from, and createDefault stands
 * for no data. equals and hashCode cover the network, technology, cell id and service set. From
 * Android R on, from walks the registration list, keeps only the registered mobile entries, and
 * takes services, technology and cell id from them. On older versions only the network from the
 * operator numeric is filled in. isValidFor tells whether the registrations included the service a
 * CellLocationFilter.Type needs.
 */
package com.tm.cell;

import android.os.Build;
import android.telephony.AccessNetworkConstants;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

/**
 * The serving cell: its network, radio technology, cell id and the services registered on it.
 */
public class RoCellLocation {
	private final CellLocation networkOperatorInfo;
	private final int networkType;
	private final long cellId;
	private final Set<CellLocationFilter.ServiceType> serviceTypes;

	public RoCellLocation(CellLocation networkOperatorInfo, int networkType, long cellId,
			Set<CellLocationFilter.ServiceType> serviceTypes) {
		this.networkOperatorInfo = networkOperatorInfo;
		this.networkType = networkType;
		this.cellId = cellId;
		this.serviceTypes = serviceTypes;
	}

	/**
	 * No network known.
	 */
	public static RoCellLocation createDefault() {
		// -1 is the unknown cell id, the same value cellIdOf returns. The empty service set makes
		// isValidFor false for every type.
		return new RoCellLocation(new CellLocation(0, 0), TelephonyManager.NETWORK_TYPE_UNKNOWN, -1L,
				Collections.<CellLocationFilter.ServiceType>emptySet());
	}

	/**
	 * Reads the service state's network; from Android R on also the registered cell, its
	 * technology and the registered services of the mobile (WWAN) registrations.
	 */
	public static RoCellLocation from(ServiceState serviceState) {
		if (serviceState == null) {
			return createDefault();
		}
		final CellLocation network = CellLocation.fromOperatorNumeric(serviceState.getOperatorNumeric());
		int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
		long cellId = -1L;
		final Set<CellLocationFilter.ServiceType> types = EnumSet.noneOf(CellLocationFilter.ServiceType.class);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			for (NetworkRegistrationInfo info : serviceState.getNetworkRegistrationInfoList()) {
				// Skips WLAN transports and entries that hold neither a home nor a roaming
				// registration.
				if (info.getTransportType() != AccessNetworkConstants.TRANSPORT_TYPE_WWAN || !info.isRegistered()) {
					continue;
				}
				// The domain is a bit mask, so one entry with both the CS and PS bits adds VOICE
				// and DATA.
				if ((info.getDomain() & NetworkRegistrationInfo.DOMAIN_CS) != 0) {
					types.add(CellLocationFilter.ServiceType.VOICE);
				}
				if ((info.getDomain() & NetworkRegistrationInfo.DOMAIN_PS) != 0) {
					types.add(CellLocationFilter.ServiceType.DATA);
					// When several registered PS entries exist, the last one in the list sets the
					// technology.
					networkType = info.getAccessNetworkTechnology();
				}
				// The first entry that gives a non-negative id keeps it. An entry whose identity
				// gives -1 lets later entries try.
				if (cellId < 0) {
					cellId = cellIdOf(info.getCellIdentity());
				}
			}
		}
		return new RoCellLocation(network, networkType, cellId, types);
	}

	/**
	 * A null or unlisted identity fails every instanceof check and yields -1. For CDMA the base
	 * station id is used.
	 */
	private static long cellIdOf(CellIdentity identity) {
		if (identity instanceof CellIdentityLte) return ((CellIdentityLte) identity).getCi();
		if (identity instanceof CellIdentityNr) return ((CellIdentityNr) identity).getNci();
		if (identity instanceof CellIdentityWcdma) return ((CellIdentityWcdma) identity).getCid();
		if (identity instanceof CellIdentityGsm) return ((CellIdentityGsm) identity).getCid();
		if (identity instanceof CellIdentityTdscdma) return ((CellIdentityTdscdma) identity).getCid();
		if (identity instanceof CellIdentityCdma) return ((CellIdentityCdma) identity).getBasestationId();
		return -1L;
	}

	public CellLocation getNetworkOperatorInfo() {
		return networkOperatorInfo;
	}

	public int getNetworkType() {
		return networkType;
	}

	public Set<CellLocationFilter.ServiceType> getServiceTypes() {
		return serviceTypes;
	}

	public boolean isValidFor(CellLocationFilter.Type type) {
		return serviceTypes.contains(type.getServiceType());
	}

	public long cellId() {
		return cellId;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof RoCellLocation)) return false;
		final RoCellLocation other = (RoCellLocation) o;
		return networkType == other.networkType && cellId == other.cellId
				&& networkOperatorInfo.equals(other.networkOperatorInfo) && serviceTypes.equals(other.serviceTypes);
	}

	@Override
	public int hashCode() {
		return Objects.hash(networkOperatorInfo, networkType, cellId, serviceTypes);
	}

	@Override
	public String toString() {
		// Leaves out the service set, so two locations that equals tells apart can print the same
		// text.
		return networkOperatorInfo + "#" + networkType + "#" + cellId;
	}
}
