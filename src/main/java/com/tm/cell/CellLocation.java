package com.tm.cell;

import java.util.Objects;

/**
 * A mobile network, named by its country code (MCC) and network code (MNC); 0 where unknown.
 */
public class CellLocation {
	private final int mcc;
	private final int mnc;

	public CellLocation(int mcc, int mnc) {
		this.mcc = mcc;
		this.mnc = mnc;
	}

	/**
	 * From an operator numeric such as "21407" (MCC then MNC); null, short or non-numeric gives 0/0.
	 */
	public static CellLocation fromOperatorNumeric(String numeric) {
		if (numeric == null || numeric.length() < 5) {
			return new CellLocation(0, 0);
		}
		try {
			return new CellLocation(Integer.parseInt(numeric.substring(0, 3)), Integer.parseInt(numeric.substring(3)));
		} catch (NumberFormatException e) {
			return new CellLocation(0, 0);
		}
	}

	public int getMcc() {
		return mcc;
	}

	/**
	 * "mcc-mnc", e.g. "214-7".
	 */
	public String getOperatorNormalized() {
		return mcc + "-" + mnc;
	}

	/**
	 * One number for the network: mcc * 1000 + mnc.
	 */
	public int operatorKey() {
		return mcc * 1000 + mnc;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CellLocation && ((CellLocation) o).mcc == mcc && ((CellLocation) o).mnc == mnc;
	}

	@Override
	public int hashCode() {
		return Objects.hash(mcc, mnc);
	}

	@Override
	public String toString() {
		return getOperatorNormalized();
	}
}
