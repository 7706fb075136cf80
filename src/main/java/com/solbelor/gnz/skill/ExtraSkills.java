/*
 * Eight skills kept in parallel arrays of names, descriptions, value steps and levels, each
 * indexed by skill id minus FIRST, so ids 3 to 10 are valid and any other id is out of bounds.
 */
package com.solbelor.gnz.skill;

public class ExtraSkills
{
	private static final int FIRST = 3;
	private static String[] names = { "Wall", "Dodge", "Strike Back", "Critical Strike", "Fire Rate", "Damage",
			"Stun", "Pierce" };
	private static String[] descriptions = { "Raises the wall's strength.", "Raises the chance to dodge an attack.",
			"Raises the chance to strike back when hit.", "Raises the chance of a critical strike.",
			"Raises the rate of fire.", "Raises the damage of each shot.", "Raises the chance to stun an enemy.",
			"Lets shots pierce through more enemies." };
	private static float[] steps = { 10f, 1f, 1f, 1f, 2f, 2f, 1f, 1f };
	private static int[] levels = new int[8];

	public static String getName(int index)
	{
		return names[index - FIRST];
	}

	public static String getDescription(int index)
	{
		return descriptions[index - FIRST];
	}

	public static float getValue(int index)
	{
		// The value grows linearly with level: id 7 is slot 4, Fire Rate, step 2, so level 5 gives
		// 10.
		return levels[index - FIRST] * steps[index - FIRST];
	}

	public static int getLevel(int index)
	{
		return levels[index - FIRST];
	}

	public static void setLevel(int index, int level)
	{
		levels[index - FIRST] = level;
	}

	public static void resetLevel(int index)
	{
		levels[index - FIRST] = 0;
	}
}
