/*
 * Sorts int arrays ascending in place, either by bubble sort or by a recursive quicksort that
 * partitions around the first element of each range.
 */
package com.common.gt;

public class RankTest {
    //冒泡

    public static void bubbleSort(int[] ranks) {
        int L = ranks.length;
        // After pass i, the largest i+1 values sit at the end, so the inner bound shrinks by one
        // on each pass.
        for (int i = 0; i < L - 1; i++) {
            for (int j = 0; j < L - 1 - i; j++) {
                if (ranks[j] > ranks[j + 1]) {
                    int temp = ranks[j];
                    ranks[j] = ranks[j + 1];
                    ranks[j + 1] = temp;
                }
            }
        }
    }

    //快速排序
    public static int getMiddle(int[] list, int low, int high) {
        // Moves a hole through the range: the pivot's slot is filled from the right, then the
        // vacated right slot is filled from the left. For [3,1,2] with low 0 and high 2, it
        // returns 2 and leaves [2,1,3].
        int tmp = list[low];    //数组的第一个作为中轴
        while (low < high) {
            while (low < high && list[high] >= tmp) {
                high--;
            }
            list[low] = list[high];   //比中轴小的记录移到低端
            while (low < high && list[low] <= tmp) {
                low++;
            }
            list[high] = list[low];   //比中轴大的记录移到高端
        }
        list[low] = tmp;              //中轴记录到最终位置
        return low;                   //返回中轴的位置
    }

    public static void quickSort(int[] list, int low, int high) {
        if (low < high) {
            int middle = getMiddle(list, low, high);  //将list数组进行一分为二
            quickSort(list, low, middle - 1);        //对低字表进行递归排序
            quickSort(list, middle + 1, high);       //对高字表进行递归排序
        }
    }

    public static void quick(int[] array) {
        // An empty array is left as it is; otherwise the whole range 0 to length-1 is sorted.
        if (array.length > 0) {    //查看数组是否为空
            quickSort(array, 0, array.length - 1);
        }
    }

}
