package com.tm.radio.signal;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;

import com.tm.cell.CellLocation;
import com.tm.cell.CellLocationFilter;
import com.tm.cell.RoCellLocation;
import com.tm.message.Message;

import java.util.List;
import java.util.Objects;

/**
 * A signal reading together with the serving cell it was taken on.
 */
public class RoSignalStrength {
	private final int level;
	private final int dbm;
	private final RoCellLocation cell;

	public RoSignalStrength(int level, int dbm, RoCellLocation cell) {
		this.level = level;
		this.dbm = dbm;
		this.cell = cell;
	}

	/**
	 * No reading: level 0 (none or unknown), dBm unavailable, no cell.
	 */
	public static RoSignalStrength createDefault() {
		return new RoSignalStrength(CellSignalStrength.SIGNAL_STRENGTH_NONE_OR_UNKNOWN, CellInfo.UNAVAILABLE,
				RoCellLocation.createDefault());
	}

	/**
	 * The platform's level and, from Android Q on, the first technology's dBm, taken on the given cell.
	 */
	public static RoSignalStrength from(SignalStrength signalStrength, RoCellLocation cell) {
		int dbm = CellInfo.UNAVAILABLE;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			final List<CellSignalStrength> strengths = signalStrength.getCellSignalStrengths();
			if (!strengths.isEmpty()) {
				dbm = strengths.get(0).getDbm();
			}
		}
		return new RoSignalStrength(signalStrength.getLevel(), dbm, cell);
	}

	public boolean isValidFor(CellLocationFilter.Type type) {
		return cell.isValidFor(type);
	}

	public int level() {
		return level;
	}

	/**
	 * Registered for packet (data) service.
	 */
	public boolean isPsRegistered() {
		return cell.getServiceTypes().contains(CellLocationFilter.ServiceType.DATA);
	}

	public CellLocation getNetworkOperatorInfo() {
		return cell.getNetworkOperatorInfo();
	}

	public Message getMessage() {
		return new Message().put("lvl", level).put("dbm", dbm);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof RoSignalStrength)) return false;
		final RoSignalStrength other = (RoSignalStrength) o;
		return level == other.level && dbm == other.dbm && cell.equals(other.cell);
	}

	@Override
	public int hashCode() {
		return Objects.hash(level, dbm, cell);
	}
}
