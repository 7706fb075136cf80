package com.solbelor.pay;

/**
 * Stand-in for the maker's payment manager: the game only declares a field of this type.
 */
public class PaymentManager
{
}
