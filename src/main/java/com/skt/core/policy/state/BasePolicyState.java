/*
 * An empty abstract base that LoginPolicyState, MdnPolicyState and SktPolicyState extend.
 */
package com.skt.core.policy.state;

public abstract class BasePolicyState implements PolicyState
{
}
