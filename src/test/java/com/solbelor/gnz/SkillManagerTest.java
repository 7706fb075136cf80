/*
 * Tests SkillManager's static tables, sprite lists and levels for the 11 skills. Before each test,
 * the static lists, requirements and unlock flags are cleared and every level is reset; launching
 * the app then refills them. Tests set levels directly, run checkUnlocks or resetBaseSkills, and
 * read back unlock flags, max-level results, skill texts and the coin count.
 */
package com.solbelor.gnz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.gnz.progress.SkillManager;
import com.solbelor.gnz.skill.BaseSkills;
import com.solbelor.gnz.skill.ExtraSkills;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkillManagerTest
{
    /** Each test starts the app as a new process would: with no skill state. */
    @Before
    public void startTheApp()
    {
        // These are static fields, so clearing them before launch keeps indexes such as
        // treeSprites.get(3) tied to what this launch added.
        SkillManager.treeSprites.clear();
        SkillManager.descSprites.clear();
        SkillManager.unlockSprites.clear();
        SkillManager.unlockRequirements.clear();
        SkillManager.unlockedFlags.clear();
        // Skills are indexed 0 to 10, matching the 11 unlock flags checked below.
        for (int i = 0; i < 11; i++)
            SkillManager.resetLevel(i);
        GameRun.launch();
    }

    @Test
    public void startFillsTheTablesTheTreeAndTheUnlocks()
    {
        assertEquals(2240, SkillManager.levelExpTable[1]);
        // Level n needs 2240 * n^1.5 truncated to int; for level 30, 30^1.5 is about 164.32,
        // giving about 368,069.
        assertEquals((int) (2240 * Math.pow(30, 1.5)), SkillManager.levelExpTable[30]);
        assertEquals(100, SkillManager.upgradeCostTable[1]);
        assertEquals(1300, SkillManager.upgradeCostTable[10]);
        assertEquals("ss_tree_wall", SkillManager.treeSprites.get(3).getName());
        assertEquals("ss_des_pierce", SkillManager.descSprites.get(10).getName());
        assertEquals("ss_des_unlock_dodge", SkillManager.unlockSprites.get(4).getName());
        assertEquals(11, SkillManager.unlockedFlags.size());
        for (int i = 0; i < 11; i++)
            assertEquals("skill " + i, i == 0 || i == 3 || i == 6, SkillManager.isUnlocked(i));
    }

    @Test
    public void levelsAreSetResetAndCapped()
    {
        SkillManager.setLevel(1, 5);
        SkillManager.setLevel(7, 4);
        assertEquals(5, BaseSkills.get(1).level);
        assertEquals(4, ExtraSkills.getLevel(7));
        SkillManager.resetLevel(1);
        SkillManager.resetLevel(7);
        assertEquals(0, SkillManager.getLevel(1));
        assertEquals(0, SkillManager.getLevel(7));

        // Caps differ by skill: skill 3 reaches its max only at 100 (99 is not enough), skill 2 is
        // maxed at 30, and skill 8 is not maxed at 29.
        SkillManager.setLevel(3, 99);
        assertFalse(SkillManager.isMaxLevel(3));
        SkillManager.setLevel(3, 100);
        assertTrue("the wall goes to 100", SkillManager.isMaxLevel(3));
        SkillManager.setLevel(2, 30);
        assertTrue(SkillManager.isMaxLevel(2));
        SkillManager.setLevel(8, 29);
        assertFalse(SkillManager.isMaxLevel(8));
    }

    @Test
    public void unlocksFollowTheirRequirements()
    {
        SkillManager.setLevel(3, 2);
        // Unlocks are re-evaluated only when checkUnlocks runs, not when setLevel is called.
        SkillManager.checkUnlocks();
        assertTrue(SkillManager.isUnlocked(4));
        assertFalse("dodge is still below 3", SkillManager.isUnlocked(5));

        // With skill 0 at 8 and skill 1 at 5, skill 1 unlocks but skill 2 does not; skill 2
        // unlocks only once skill 1 reaches 6 as well.
        SkillManager.setLevel(0, 8);
        SkillManager.setLevel(1, 5);
        SkillManager.checkUnlocks();
        assertTrue(SkillManager.isUnlocked(1));
        assertFalse("both conditions are needed", SkillManager.isUnlocked(2));
        SkillManager.setLevel(1, 6);
        SkillManager.checkUnlocks();
        assertTrue(SkillManager.isUnlocked(2));
    }

    @Test
    public void resetBaseSkillsResetsTheUnlockedAndUnlocksTheRest()
    {
        SkillManager.setLevel(0, 5);
        SkillManager.setLevel(1, 3);
        // Skill 0 was unlocked and is reset to 0. Skill 1 was locked at level 3 and keeps that
        // level, and afterwards skills 1 and 2 are both unlocked.
        SkillManager.resetBaseSkills();
        assertEquals(0, SkillManager.getLevel(0));
        assertEquals("a locked one keeps its level", 3, SkillManager.getLevel(1));
        assertTrue(SkillManager.isUnlocked(1));
        assertTrue(SkillManager.isUnlocked(2));
    }

    @Test
    public void textsAndCoinsComeFromTheSkills()
    {
        // Index 2 takes its name and description from BaseSkills, while index 9 takes them from
        // ExtraSkills, so getSkillText chooses the source by index.
        assertArrayEquals(new String[] { BaseSkills.get(2).getName(), BaseSkills.get(2).getDescription() },
                SkillManager.getSkillText(2));
        assertArrayEquals(new String[] { ExtraSkills.getName(9), ExtraSkills.getDescription(9) },
                SkillManager.getSkillText(9));
        SkillManager.setLevel(3, 7);
        // With skill 3 at level 7, the coin count is ExtraSkills' value for skill 3 truncated to
        // int, and must be positive.
        assertEquals((int) ExtraSkills.getValue(3), SkillManager.getCoinCount());
        assertTrue(SkillManager.getCoinCount() > 0);
    }
}
