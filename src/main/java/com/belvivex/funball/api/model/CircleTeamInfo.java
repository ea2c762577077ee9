package com.belvivex.funball.api.model;

/**
 * 圈子信息：圈子是一种球队，字段相同
 */
public class CircleTeamInfo extends SportsTeamInfo {
}
