/*
 * Three fixed skills; get returns the shared object, so levels set on it are seen everywhere, and
 * index runs 0 to 2.
 */
package com.solbelor.gnz.skill;

public class BaseSkills
{
	private static BaseSkill[] skills = {
			new BaseSkill("Hell Messenger", "Summons a messenger from hell to fight for you."),
			new BaseSkill("Ghost King", "Calls the ghost king to crush your enemies."),
			new BaseSkill("Terminator", "Unleashes the terminator on the battlefield.") };

	public static BaseSkill get(int index)
	{
		return skills[index];
	}
}
