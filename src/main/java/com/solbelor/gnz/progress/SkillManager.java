/*
 * Tracks the eleven skills of the skill tree by a shared index from 0 to 10. Skills 0 to 2 keep
 * their levels in BaseSkills, and the others keep them in ExtraSkills. init must run first: it
 * builds the cost tables, loads the sprites and the requirement strings, and seeds unlockedFlags.
 * After that, checkUnlocks compares the levels against the requirement strings and flips locked
 * flags to true.
 */
package com.solbelor.gnz.progress;

import android.content.Context;

import com.solbelor.glengine3d.graphics.texture.TextureRegion;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.skill.BaseSkill;
import com.solbelor.gnz.skill.BaseSkills;
import com.solbelor.gnz.skill.ExtraSkills;

import java.util.ArrayList;

public class SkillManager
{
	public static ArrayList<TextureRegion> treeSprites = new ArrayList<TextureRegion>(); // skill tree icons
	public static ArrayList<TextureRegion> unlockSprites = new ArrayList<TextureRegion>(); // unlock descriptions
	public static ArrayList<TextureRegion> descSprites = new ArrayList<TextureRegion>(); // skill descriptions
	/**
	 * Requirement strings for each skill index, in the format described above loadRequirements.
	 */
	public static ArrayList<String> unlockRequirements = new ArrayList<String>();
	/**
	 * One flag per skill index, filled by init; only unlock and resetBaseSkills change it
	 * afterwards, and both only set it to true.
	 */
	public static ArrayList<Boolean> unlockedFlags = new ArrayList<Boolean>();
	/**
	 * Experience per level for levels 0 to 30, which matches the default cap of 30 in getMaxLevel.
	 */
	public static int[] levelExpTable;
	/**
	 * Cost per level for levels 0 to 100, which matches the wall skill's cap of 100.
	 */
	public static int[] upgradeCostTable;
	/**
	 * Its length sets how many unlock flags init creates, so it must stay in step with the eleven
	 * entries in each list.
	 */
	private static String[] skillNames = { "messenger", "ghost_king", "terminator", "wall", "dodge",
			"strike_back", "critical_strike", "fire_rate", "damage", "stun", "breakdown" };

	public static void loadSprites()
	{
		treeSprites.add(TextureLoader.getTexture("ss_tree_hell_messenger"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_ghost_king"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_terminator"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_wall"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_dodge"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_strike_back"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_critical_strike"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_fire_rate"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_damage"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_stun"));
		treeSprites.add(TextureLoader.getTexture("ss_tree_pierce"));

		descSprites.add(TextureLoader.getTexture("ss_des_hell_messenger"));
		descSprites.add(TextureLoader.getTexture("ss_des_ghost_king"));
		descSprites.add(TextureLoader.getTexture("ss_des_terminator"));
		descSprites.add(TextureLoader.getTexture("ss_des_wall"));
		descSprites.add(TextureLoader.getTexture("ss_des_dodge"));
		descSprites.add(TextureLoader.getTexture("ss_des_strike_back"));
		descSprites.add(TextureLoader.getTexture("ss_des_critical_strike"));
		descSprites.add(TextureLoader.getTexture("ss_des_fire_rate"));
		descSprites.add(TextureLoader.getTexture("ss_des_damage"));
		descSprites.add(TextureLoader.getTexture("ss_des_stun"));
		descSprites.add(TextureLoader.getTexture("ss_des_pierce"));

		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_hell_messenger"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_ghost_king"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_terminator"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_wall"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_dodge"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_strike_back"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_critical_strike"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_fire_rate"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_damage"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_stun"));
		unlockSprites.add(TextureLoader.getTexture("ss_des_unlock_pierce"));

		loadRequirements();
	}

	// each entry is "skill,level" or "skill,level,skill,level"; "-" means no requirement
	public static void loadRequirements()
	{

		unlockRequirements.add("-"); // no requirement
		// Indices in these strings are skill indices, so "0,4" means skill 0 must reach level 4.
		unlockRequirements.add("0,4");
		unlockRequirements.add("0,8,1,6");
		unlockRequirements.add("-"); // no requirement
		unlockRequirements.add("3,2");
		unlockRequirements.add("4,3");
		unlockRequirements.add("-"); // no requirement
		unlockRequirements.add("6,3");
		unlockRequirements.add("7,5");
		unlockRequirements.add("6,4");
		unlockRequirements.add("9,6");
	}

	public static boolean isWallSkill(int index)
	{
		return index == 3; // index 3 corresponds to wall skill
	}

	public static int getMaxLevel(int idx)
	{
		// The empty base-skill branch leaves base skills at this default of 30.
		int maxLevel = 30;
		if (isWallSkill(idx))
		{
			maxLevel = 100;
		}
		else if (isBaseSkill(idx))
		{
		}
		return maxLevel;
	}

	public static boolean isMaxLevel(int index)
	{
		return (getLevel(index) >= getMaxLevel(index));
	}

	public static void initTables()
	{
		levelExpTable = new int[31];
		float m = 2240;
		// Each level needs 2240 * i^1.5 experience, truncated, so level 4 needs 2240 * 8 = 17920.
		for (int i = 0; i <= 30; i++)
		{
			if (i == 0)
			{
				levelExpTable[0] = 0;
				continue;
			}
			else
				levelExpTable[i] = (int) (m * Math.pow(i, 1.5));
		}
		upgradeCostTable = new int[101];
		for (int i = 0; i <= 100; i++)
		{
			if (i == 0)
			{
				upgradeCostTable[0] = 0;
				continue;
			}
			else
			{
				float v = i * 100 + 0.2f;
				// i / 10 is integer division, so the multiplier grows in steps of 0.3 every ten
				// levels: i=5 gives 500.2 * 1.0 -> 500, i=10 gives 1000.2 * 1.3 -> 1300, and i=25
				// gives 2500.2 * 1.6 -> 4000.
				upgradeCostTable[i] = (int) (v * (1.0f + 0.3f * (i / 10)));
			}
		}
	}

	public static void init(Context context)
	{
		initTables();
		// loadSprites also calls loadRequirements itself, so requirement strings are in place
		// before this loop reads them.
		loadSprites();
		loadRequirements();
		// Skills whose requirement is "-" start unlocked; all others start locked until
		// checkUnlocks finds their prerequisites met.
		for (int i = 0; i < skillNames.length; i++)
		{
			unlockedFlags.add(unlockRequirements.get(i).equals("-"));
		}
	}

	public static boolean isUnlocked(int index)
	{
		return unlockedFlags.get(index);
	}

	public static void unlock(int index)
	{
		unlockedFlags.set(index, true);
	}

	/**
	 * toUnlockIndex maps 0, 1 and 2 to themselves and every other index to 0, so for any extra
	 * skill this reports skill 0's flag.
	 */
	public static boolean isUnlockedFor(int index)
	{
		return unlockedFlags.get(toUnlockIndex(index));
	}

	public static void resetBaseSkills()
	{
		for (int i = 0; i < 3; i++)
		{
			// An unlocked base skill has its level reset, while a locked one is only marked
			// unlocked and keeps its level.
			if (unlockedFlags.get(i))
			{
				resetLevel(i); // only reset levels
			}
			else
			{
				unlockedFlags.set(i, true); // force unlocks for base skills
			}
		}
	}

	//index 0,1,2
	public static boolean isBaseSkill(int index)
	{
		return index == 0 || index == 1 || index == 2;
	}

	public static String[] getSkillText(int index)
	{
		String[] result = new String[2];
		if (isBaseSkill(index)) // base skill
		{
			BaseSkill skill = BaseSkills.get(toLevelIndex(index));
			result[0] = skill.getName();
			result[1] = skill.getDescription();
		}
		else
		{
			result[0] = ExtraSkills.getName(index);
			result[1] = ExtraSkills.getDescription(index);
		}
		return result;
	}

	public static int getCoinCount()
	{
		// Reads the value of extra skill index 3 and truncates it to an int.
		return (int) ExtraSkills.getValue(3);
	}

	public static void checkUnlocks()
	{
		for (int i = 0; i < unlockedFlags.size(); i++)
		{
			// Only locked skills are parsed. Entries with "-" start unlocked in init, so the split
			// below never sees them.
			if (!unlockedFlags.get(i))
			{
				String req = unlockRequirements.get(i);
				String[] parts = req.split(",");
				int idx1 = Integer.parseInt(parts[0]);
				int level1 = Integer.parseInt(parts[1]);
				// A four-part entry needs both conditions, so "0,8,1,6" unlocks only when skill 0
				// is at least level 8 and skill 1 is at least level 6.
				if (parts.length > 2)
				{
					int idx2 = Integer.parseInt(parts[2]);
					int level2 = Integer.parseInt(parts[3]);

					if (getLevel(idx1) >= level1 && getLevel(idx2) >= level2)
					{
						unlock(i);

					}
				}
				else
				{
					if (getLevel(idx1) >= level1)
					{
						unlock(i);

					}
				}
			}

		}
	}

	public static int getLevel(int idx)
	{
		if (isBaseSkill(idx)) //index 0,1,2
		{
			// Base skills are reached through toLevelIndex, which returns 0 for any index outside
			// 0 to 2.
			return BaseSkills.get(toLevelIndex(idx)).level; // base
													// skills
		}
		return ExtraSkills.getLevel(idx);
	}

	public static void setLevel(int idx, int level)
	{
		if (isBaseSkill(idx))
		{
			BaseSkills.get(toLevelIndex(idx)).setLevel(level); // base
													// skills
		}
		else
		{
			ExtraSkills.setLevel(idx, level);
		}
	}

	public static void resetLevel(int idx)
	{
		if (isBaseSkill(idx))
		{
			BaseSkills.get(toLevelIndex(idx)).resetLevel(); // base
		}
		else
		{
			ExtraSkills.resetLevel(idx);
		}
	}

	private static int toUnlockIndex(int index)
	{
		int ret = 0;
		switch (index)
		{
		case 0:
			ret = 0; // base skill
			break;
		case 1:
			ret = 1;
			break;
		case 2:
			ret = 2;
			break;
		default:
			break;
		}
		return ret;
	}

	private static int toLevelIndex(int index)
	{
		int ret = 0;
		switch (index)
		{
		case 0:
			ret = 0; // base skill
			break;
		case 1:
			ret = 1;
			break;
		case 2:
			ret = 2;
			break;
		default:
			break;
		}
		return ret;
	}

}
