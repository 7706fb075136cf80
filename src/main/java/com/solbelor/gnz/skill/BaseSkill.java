/*
 * One skill's name, description and level; level is public and also set through setLevel, and
 * resetLevel puts it back to 0.
 */
package com.solbelor.gnz.skill;

public class BaseSkill
{
	public int level;
	private String name;
	private String description;

	public BaseSkill(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public void resetLevel()
	{
		level = 0;
	}
}
