/*
 * Decides whether the device is roaming by combining the service state's own roaming flag with a
 * comparison of the current and home MCC values. getRoamingState and isRoaming both go through
 * updateRoamingState, which stores the decided result in the state field, so a missing service or
 * an unknown flag returns the previous answer. Different MCC values that share a group id in
 * cellGroups count as the same network, so moving between them is not treated as roaming.
 */
package com.tm.roaming;

import com.tm.cell.CellLocation;
import com.tm.core.CellIdentityHelper;
import com.tm.runtime.RuntimeEnvironment;
import com.tm.runtime.api.ServiceStateApi;

import java.util.Hashtable;

public class RoamingChecker {
	/**
	 * Starts as UNKNOWN and changes only in updateRoamingState; it keeps the last decided value
	 * between calls.
	 */
	private RoamingState state = RoamingState.UNKNOWN;

	public enum RoamingState {
		UNKNOWN(-1),
		ROAMING(0),
		NON_ROAMING(1);

		private final int code;

		RoamingState(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}

	private static final Integer groupOne = 1;
	private static final Integer groupTwo = 2;
	private static final Integer groupThree = 3;
	private static final Integer groupFour = 4;
	private static final Integer groupFive = 5;
	private static final Integer groupSix = 6;
	private static final Integer groupSeven = 7;
	private static final Integer groupEight = 8;
	private static final Integer groupNine = 9;
	private static final Integer groupTen = 10;
	private static final Integer groupEleven = 11;

	/**
	 * Maps an MCC to its group ids; two codes are the same network when their arrays share at
	 * least one id, e.g. 338 and 376 both hold groupTen.
	 */
	static final Hashtable<Integer, Integer[]> cellGroups = new Hashtable<Integer, Integer[]>();

	// network codes and the groups they belong to; codes sharing a group count as the same network
	static {
		cellGroups.put(338, new Integer[] { groupOne, groupTwo, groupFive,
				groupSeven, groupTen });
		cellGroups.put(344, new Integer[] { groupOne });
		cellGroups.put(350, new Integer[] { groupTwo });
		cellGroups.put(282, new Integer[] { groupThree });
		cellGroups.put(289, new Integer[] { groupThree });

		cellGroups.put(310, new Integer[] { groupFour, groupEleven });
		cellGroups.put(311, new Integer[] { groupFour, groupEleven });

		cellGroups.put(372, new Integer[] { groupFive });

		cellGroups.put(404, new Integer[] { groupSix });
		cellGroups.put(405, new Integer[] { groupSix });

		cellGroups.put(346, new Integer[] { groupSeven });

		cellGroups.put(220, new Integer[] { groupEight });
		cellGroups.put(297, new Integer[] { groupEight });

		cellGroups.put(212, new Integer[] { groupNine });
		cellGroups.put(293, new Integer[] { groupNine });

		cellGroups.put(376, new Integer[] { groupTen });

		cellGroups.put(200, new Integer[] { groupEleven });
		cellGroups.put(316, new Integer[] { groupEleven });
		cellGroups.put(890, new Integer[] { groupEleven });

	}

	public RoamingChecker() {}

	/**
	 * @return roaming state - {@linkplain RoamingState#NON_ROAMING NON_ROAMING}, {@linkplain RoamingState#ROAMING ROAMING}, {@linkplain RoamingState#UNKNOWN UNKNOWN}
	 */
	public RoamingState getRoamingState() {
		return updateRoamingState(RuntimeEnvironment.getServiceStateApi());
	}

	/**
	 * A null service leaves the cached state untouched, so the first call with no service returns
	 * UNKNOWN.
	 */
	private RoamingState updateRoamingState(final ServiceStateApi service) {
		if (service == null)
			return state;

		// The flag is a Boolean and may be null; then the state keeps its previous value.
		final Boolean roaming = service.isRoaming();

		if(roaming != null) {
			// NON_ROAMING needs both the flag to be false and the MCC check to agree; a true flag
			// alone, or a foreign MCC while the flag is false, gives ROAMING.
			state = (!roaming && !isForeignNetwork(service)) ? RoamingState.NON_ROAMING : RoamingState.ROAMING;
		}

		return state;
	}

	/**
	 * @return true, if the device is roaming
	 */
	public boolean isRoaming(final ServiceStateApi service) {
		// Uses the given service rather than the one from RuntimeEnvironment but updates the same
		// shared state; UNKNOWN yields false.
		return updateRoamingState(service) == RoamingState.ROAMING;
	}

	private boolean isForeignNetwork(final ServiceStateApi service) {
		final CellLocation loc = CellIdentityHelper.getHomeNetwork(service);
		return isDistinctNetwork(CellIdentityHelper.getCurrentNetwork(service).getMcc(), loc.getMcc());
	}

	/**
	 * False when either code is zero or negative or both are equal; true when the home code has no
	 * entry in the table; otherwise the groups decide. Example: mcc 376 with home 338 shares
	 * groupTen and gives false, while mcc 220 with home 310 has no common group and gives true.
	 */
	static boolean isDistinctNetwork(int mcc, int homeMcc) {
		return !(mcc <= 0 || mcc == homeMcc || homeMcc <= 0)
				&& (!cellGroups.containsKey(homeMcc) || areDistinctGroups(
						cellGroups.get(homeMcc), cellGroups.get(mcc)));
	}

	private static boolean areDistinctGroups(final Integer[] homeGroups,
			final Integer[] currentGroups) {
		// A current code missing from the table counts as a different network whenever the home
		// code is listed.
		if (currentGroups == null)
			return true;
		for (final Integer homeGroup : homeGroups) {
			for (final Integer currentGroup : currentGroups) {
				// Compares Integer references, which matches here because every array holds the
				// same shared group constants; new entries must reuse those constants.
				if (homeGroup == currentGroup)
					return false;
			}
		}

		return true;
	}
}
