// Stand-in for the laser framework's SupQueryResult, one page of a query and its total.
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

public class SupQueryResult<T> {

	public List<T> list;
	public long total;
}
